package miner.power.monero.moneroserverpowerminer.event;

@SuppressWarnings("SpellCheckingInspection")
public class OnInternetEvent {
    public boolean hasInternet;

    public OnInternetEvent(boolean hasInternet) {
        this.hasInternet = hasInternet;
    }

}
