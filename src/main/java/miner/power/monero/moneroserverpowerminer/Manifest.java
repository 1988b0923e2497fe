/*
 * Holds one constant, the name of the app's C2D_MESSAGE push-message permission.
 */
package miner.power.monero.moneroserverpowerminer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pow.server.miner.rubl.permission.C2D_MESSAGE";
    }
}
