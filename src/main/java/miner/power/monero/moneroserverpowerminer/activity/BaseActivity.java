/*
 * Base screen that randomly shows an in-app notification bar while the activity is in the
 * foreground. onCreate calls the subclass's inflateLayout before binding views, then wraps the
 * bound llNotif in the notification control. onResume may show a notification at once and starts a
 * self-repeating timer on App's shared UI handler, and onPause cancels it. A static flag shared by
 * all screens chooses short delays until the first notification has been shown and long delays
 * after that.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

import java.util.Random;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.control.InAppNotificationControl;

import serverconfig.great.app.serverconfig.AwsApp;

public abstract class BaseActivity extends AppCompatActivity {

    private Random random = new Random();

    private long resumeTime;

    protected abstract void inflateLayout();

    /**
     * Static, so once any screen has shown a notification, every later schedule in every screen
     * uses the long delay range.
     */
    private static boolean notifShown;

    @BindView(R.id.llNotif)
    protected LinearLayout llNotif;
    private InAppNotificationControl notifControl;

    /**
     * Reschedules itself on every run, forming a loop that only removeCallbacks in onResume or
     * onPause stops.
     */
    private Runnable notifRunnable = new Runnable() {
        @Override
        public void run() {
            if (notifControl != null) {
                showNotif();
                notifShown = true;
            }
            scheduleNotif();
            JunkProvider.f();
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Stored in seconds, and onPause turns it into the number of seconds spent resumed.
        resumeTime = System.currentTimeMillis() / 1000;
        int notifRate = 30;
        if (this instanceof MainActivity) {
            notifRate = 10;
        }
        // nextInt(n) == 0 holds with chance 1 in n, so 1 in 10 on MainActivity and 1 in 30
        // elsewhere.
        if (random.nextInt(notifRate) == 0) {
            showNotif();
            notifShown = true;
        }

        // Removing any pending post first keeps a repeated resume from leaving two timers queued.
        App.getUIHandler().removeCallbacks(notifRunnable);
        scheduleNotif();
    }

    private void scheduleNotif() {
        // After the first notification the delay is 10,000 to 159,999 ms; before it, 10,000 to
        // 19,999 ms.
        int time = random.nextInt(150000) + 10000;
        if (!notifShown) {
            time = random.nextInt(10000) + 10000;
        }
        JunkProvider.f();
        Log.d("TIMESK", "time : " + time);
        App.getUIHandler().postDelayed(notifRunnable, time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind so that llNotif exists when
        // initNotifControl wraps it.
        inflateLayout();
        ButterKnife.bind(this);
        JunkProvider.f();
        initNotifControl();
    }

    protected void showNotif() {
        // Display depends on the server config: for any other value this does nothing, yet the
        // callers still set notifShown to true.
        if (AwsApp.getServerConfig().customPropery1.equals("1")) {
            notifControl.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getUIHandler().removeCallbacks(notifRunnable);
        // For example, resumed at second 1000 and paused at second 1042 leaves 42.
        resumeTime = (System.currentTimeMillis() / 1000) - resumeTime;
    }

    private void initNotifControl() {
        JunkProvider.f();
        notifControl = new InAppNotificationControl(llNotif);
    }

}
