package miner.power.monero.moneroserverpowerminer.helper;

import code.junker.JunkProvider;

import java.util.Random;

public class RefCodeGenerator {

    public static final int REF_CODE_LEN = 8;
    public static final int USER_ID_LEN = 12;
    public static final int TXS_LEN = 25;

    /**
     * Generates a random string.
     */
    public static String generate() {
        JunkProvider.f();
        StringBuilder sb = new StringBuilder();
        int length = REF_CODE_LEN;
        while (length > 0) {
            String s = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";
            sb.append(s.charAt(new Random().nextInt(s.length())));
            length--;
        }
        return sb.toString().toUpperCase();
    }

    public static String generateUserId() {
        JunkProvider.f();
        StringBuilder sb = new StringBuilder();
        int length = USER_ID_LEN;
        while (length > 0) {
            if (length == 4 || length == 8 || length == 12 || length == 16) {
                sb.append('-');
                length--;
            } else {
                String s = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";
                sb.append(s.charAt(new Random().nextInt(s.length())));
                length--;
            }
        }
        return sb.toString().toUpperCase();
    }

    public static String generateTxs() {
        JunkProvider.f();
        StringBuilder sb = new StringBuilder();
        int length = TXS_LEN;
        while (length > 0) {
            String s = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";
            sb.append(s.charAt(new Random().nextInt(s.length())));
            length--;
        }
        return sb.toString().toUpperCase();
    }
}
