package miner.power.monero.moneroserverpowerminer.event;

public class MineStoppedEvent {
}
