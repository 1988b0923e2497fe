package miner.power.monero.moneroserverpowerminer.helper;

import android.app.Activity;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;

import rateusdialoghelper.RateDialogHelper;

@SuppressWarnings("SpellCheckingInspection")
public class MyRateDialogHelper {
    public static void show(Activity activity) {
        JunkProvider.f();
        int color = App.getContext().getResources().getColor(R.color.colorPrimaryDark);
        int colorAccent = App.getContext().getResources().getColor(R.color.colorAccent);

        RateDialogHelper helper = new RateDialogHelper.Builder()
                .setRatingColorActive(colorAccent)
                .setRatingColorInactive(color)
                .setTitleAppNameColor(colorAccent)
                .setCancelColor(color)
                .setAppName(App.getContext().getResources().getString(R.string.application_name))
                .setRateColor(colorAccent)
                .setFeedbackEmail(App.getStringById(R.string.support_email))
                .setDayAmount(2)
                .setSessionAmount(5)
                .build();

        helper.showRateDialog(activity);
    }
}
