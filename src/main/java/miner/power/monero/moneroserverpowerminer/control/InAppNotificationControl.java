package miner.power.monero.moneroserverpowerminer.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import java.text.DecimalFormat;
import java.util.Random;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

public class InAppNotificationControl {
    private static DecimalFormat decimalFormat = new DecimalFormat("#.#####");
    @BindView(R.id.llNotif)
    protected LinearLayout llNotif;

    @BindView(R.id.tvReward)
    protected TextView tvReward;

    private Random random = new Random();

    public InAppNotificationControl(LinearLayout view) {
        ButterKnife.bind(this, view);
    }

    public void show() {
        if (!Utility.hasInternet(App.getContext()))
            return;

        JunkProvider.f();
        llNotif.setVisibility(View.VISIBLE);

        String reward = "0" + (10000 + random.nextInt(10000));
        int points = 1500 + random.nextInt(50);

        tvReward.setText(tvReward.getContext().getString(R.string.riched_payout, reward, Integer.toString(points)) + " Ruble");

        App
                .getUIHandler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llNotif.setVisibility(View.GONE);
                    }
                }, 4500);
    }

    @OnClick(R.id.llNotif)
    public void onllNotifClick() {
        llNotif.setVisibility(View.GONE);
    }
}
