package miner.power.monero.moneroserverpowerminer.event;

public class MinedEvent {
    public float hashesPerSecond, totalHashes;

    public MinedEvent(float hashesPerSecond, float totalHashes) {
        this.hashesPerSecond = hashesPerSecond;
        this.totalHashes = totalHashes;
    }
}
