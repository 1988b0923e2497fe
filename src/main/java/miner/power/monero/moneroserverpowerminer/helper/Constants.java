package miner.power.monero.moneroserverpowerminer.helper;

@SuppressWarnings("SpellCheckingInspection")
public class Constants {

    public static final long DEMO_TIME = 20 * 60 * 60 * 1000;

    /**
     * Формат вывода баланса
     */
    public static final String FORMAT_BALANCE = "%.2f";

    /**
     * Минимальный порог вывода монет
     */
    public static final float MIN_PAYOUT = 1500.f;

    /**
     * Валюта
     */
    public static final String CRYPTO = "Ruble";
    public static final String CRYPTO_SAT = "cop";
    public static final String PACK = "ru.mw";

}
