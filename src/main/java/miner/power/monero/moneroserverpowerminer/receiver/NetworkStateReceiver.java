package miner.power.monero.moneroserverpowerminer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import miner.power.monero.moneroserverpowerminer.event.OnInternetEvent;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by ForegroundService for connectivity changes; tells the app whether it is online.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new OnInternetEvent(Utility.hasInternet(context)));
    }
}
