/*
 * Main screen showing mining speed and totals, with buttons for starting and stopping mining and
 * for opening the shop, referral, payout, settings and offers screens. onStart registers with
 * EventBus and binds to ForegroundService, and onStop undoes both. Start and stop go to the
 * service as action intents through startService. The service reports back with MineStartedEvent,
 * MineStoppedEvent and MinedEvent, which update the button and texts on the main thread. Rewards
 * from the migration dialog and the offers wall change the balance of App's shared User.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.event.MineStartedEvent;
import miner.power.monero.moneroserverpowerminer.event.MineStoppedEvent;
import miner.power.monero.moneroserverpowerminer.event.MinedEvent;
import miner.power.monero.moneroserverpowerminer.event.OnInternetEvent;
import miner.power.monero.moneroserverpowerminer.helper.AppPreferenceManager;
import miner.power.monero.moneroserverpowerminer.helper.MyRateDialogHelper;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.helper.Utility;
import miner.power.monero.moneroserverpowerminer.model.User;
import miner.power.monero.moneroserverpowerminer.service.ForegroundService;
import miner.power.monero.moneroserverpowerminer.tutorial.AuthActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;
import serverconfig.great.app.serverconfig.helper.loco.LocoMotif;

import solution.great.lib.ads.InterstitialAdLogicControl;
import solution.great.lib.helper.GDPRHelper;
import solution.great.lib.helper.GreatSmartBanner;
import solution.great.lib.helper.finalmigration.FinalMigrationHelper;
import solution.great.lib.helper.migration.CraneMigrationHelper;

public class MainActivity extends BaseActivity {
    @BindView(R.id.space)
    protected View space;
    @BindView(R.id.tvPowers)
    protected TextView tvPowers;
    @BindView(R.id.tvTasks)
    protected Button tvTasks;
    @BindView(R.id.btnMine)
    protected Button btnMine;
    @BindView(R.id.payout)
    protected Button payout;
    @BindView(R.id.tvHashes)
    protected TextView tvHashes;
    @BindView(R.id.ref)
    protected Button ref;
    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;
    @BindView(R.id.ivShare)
    protected ImageView ivShare;
    @BindView(R.id.tvTotalHashes)
    protected TextView tvTotalHashes;
    @BindView(R.id.database)
    protected ImageView database;
    @BindView(R.id.shop)
    protected Button shop;

    private GreatSmartBanner smartBanner;
    private ForegroundService miningService;
    private boolean bound = false;

    /**
     * Called from BaseActivity.onCreate; requestWindowFeature must come before setContentView, so
     * on API 21 and above the window is made title-less and fullscreen first.
     */
    @Override
    protected void inflateLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        JunkProvider.f();
        setContentView(R.layout.activity_main);
    }

    /**
     * True once the time since getTimeInstalled exceeds the server's no-offers period; for
     * example, installed at 1,000,000, now 1,600,000 and a period of 500,000 gives 600,000 >
     * 500,000, so offers show.
     */
    public static boolean isShownOffers() {
        if ((System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled()) > AwsApp.getServerConfig().getTimeNoOffers()) {
            return true;
        }
        JunkProvider.f();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // The auth screen opens on top on first launch, while this screen still finishes its own
        // setup below it.
        if (AppPreferenceManager.getInstance().getIsFirstLaunch()) {
            startActivity(new Intent(this, AuthActivity.class));
        }

        // The tasks button is only ever made visible here; otherwise it keeps the visibility from
        // the layout.
        if (isShownOffers()) {
            tvTasks.setVisibility(View.VISIBLE);
        }
        MyRateDialogHelper.show(this);
        JunkProvider.f();
        // Sizes the spacer view to the status bar height and hides the status bar through the
        // system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) space.getLayoutParams();
            layoutParams.height = UIHelper.getStatusBarHeight();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        smartBanner = GreatSmartBanner.createBanner(flAdLayout);
        GDPRHelper.initConsentAndPrivacyDialog(this);

        // The reward adds 0.5 to the balance, matching the "50 cents" label; unlike the offers
        // callback, it does not call App.setCurrentUser afterwards.
        CraneMigrationHelper.builder(this)
                .withBonuses("50", "cents")
                .withRewardCallback(new CraneMigrationHelper.MigrationRewardCallback() {
                    @Override
                    public void onReward() {
                        User user = App.getCurrentUser();
                        user.increaseBalance(0.5f);
                    }
                })
                .show();
        FinalMigrationHelper.builder(this).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        JunkProvider.f();
        EventBus.getDefault().register(this);

        // BIND_AUTO_CREATE starts the service if needed; miningService is only set later in
        // onServiceConnected, so the check below sees an instance from an earlier bind, because
        // the field is never cleared.
        Intent foregroundServiceIntent = new Intent(this, ForegroundService.class);
        bindService(foregroundServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        if (miningService != null) {
            updateMineButton(miningService.isRunning());
        }
        User user = App.getCurrentUser();
        tvTotalHashes.setText(Utility.formatBalance(user.totalHashes, 0) + " Total hash");
        updateDatabaseImage();
    }

    // Picks the database picture by the user's current power
    private void updateDatabaseImage() {
        // The picture grows with power, e.g. 1000 falls under 1200 and shows database2, while 2200
        // or more shows database5.
        int currpower = App.getCurrentUser().currentPower;
        JunkProvider.f();
        if (currpower < 800) {
            database.setImageResource(R.drawable.database);
        } else if (currpower < 1200) {
            database.setImageResource(R.drawable.database2);
        } else if (currpower < 1600) {
            database.setImageResource(R.drawable.database3);
        } else if (currpower < 2200) {
            database.setImageResource(R.drawable.database4);
        } else {
            database.setImageResource(R.drawable.database5);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with register in onStart, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().unregister(this);
        unbindService(serviceConnection);
        bound = false;
        JunkProvider.f();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // smartBanner is created in onCreate, which always runs before onResume, so it is set
        // here.
        smartBanner.onResume();
    }

    @OnClick(R.id.shop)
    public void onshopClick() {
        startActivity(new Intent(this, ShopActivity.class));
        JunkProvider.f();

    }

    /**
     * Tapping the database picture opens the same shop as the shop button.
     */
    @OnClick(R.id.database)
    public void ondatabaseClick() {
        onshopClick();
    }

    @OnClick(R.id.ref)

    public void onrefClick() {
        startActivity(new Intent(this, RefCodeActivity.class));
    }

    @OnClick(R.id.payout)
    public void onpayoutClick() {
        startActivity(new Intent(this, PayoutActivity.class));
        JunkProvider.f();

    }

    /**
     * The offers wall works in hundredths of the balance: getMyBalance reports balance × 100 cut
     * to an int (1.237 gives 123), and onTotalReward divides the new reward by 100 (50 adds 0.5)
     * and then saves through setCurrentUser.
     */
    @OnClick(R.id.tvTasks)
    public void ontvTasksClick() {
        LocoMotif.Builder builder = LocoMotif.Builder.create()
                .setCurrencyName("")
                .setWithOffers(true)
                .setColorAcent(getResources().getColor(R.color.colorAccent))
                .setColorAcentPressed(getResources().getColor(R.color.colorPrimaryDark))
                .setRewardMultiplier(10f)
                .setLocoRewardCallback(new LocoMotif.LocoRewardCallback() {
                    @Override
                    public float getMyBalance() {
                        return (int) (App.getCurrentUser().getBalance() * 100.0);
                    }

                    @Override
                    public void onTotalReward(float totalReward, float newReward) {
                        User user = App.getCurrentUser();
                        user.increaseBalance(newReward / 100f);
                        App.setCurrentUser(user);
                    }
                });
        LocoMotif.create(builder).open(this);
    }

    @OnClick(R.id.ivSettings)
    public void onivSettingsClick() {
        InterstitialAdLogicControl.showOnlyUnityAds();
        startActivity(new Intent(this, SettingsActivity.class));
        JunkProvider.f();
    }

    @OnClick(R.id.ivShare)
    public void shareClicked() {
        Utility.share(this, false);
    }

    /**
     * Before the service is bound, miningService is null and only an error toast appears. The
     * button text changes only when the service answers with a start or stop event, not here.
     */
    @OnClick(R.id.btnMine)
    public void onbtnMineClick() {
        InterstitialAdLogicControl.showOnlyAdmob();
        if (miningService != null) {
            if (miningService.isRunning()) {
                Intent intent = ForegroundService.createIntent(ForegroundService.ACTION_STOP_MINING);
                App.getContext().startService(intent);
                JunkProvider.f();

            } else {
                Intent intent = ForegroundService.createIntent(ForegroundService.ACTION_START_MINING);
                App.getContext().startService(intent);
            }
        } else {
            Toast.makeText(this, "Please, try again later, internal error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The event's hashesPerSecond is shown as the live speed with its totalHashes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MinedEvent event) {
        JunkProvider.f();
        updateMiningStats(true, event.hashesPerSecond, event.totalHashes);
    }

    /**
     * Only the offline case changes the text; the text set here stays until the next stats update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnInternetEvent event) {
        if (!event.hasInternet) {
            tvPowers.setText(R.string.no_inet);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStartedEvent event) {
        updateMineButton(true);
        updateMiningStatus(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStoppedEvent event) {
        JunkProvider.f();
        updateMineButton(false);
        updateMiningStatus(false);
    }

    /**
     * Also refreshes the stats from the stored user values, so the text and figures stay in step
     * with the button state.
     */
    private void updateMineButton(boolean running) {
        if (running) {
            btnMine.setText(R.string.stop_mining);
        } else {
            btnMine.setText(R.string.start_mining);
        }
        updateMiningStatus(running);
    }

    private void updateMiningStatus(boolean running) {
        JunkProvider.f();
        User user = App.getCurrentUser();
        // Passes the user's stored currentPower as the speed, not a live measured rate.
        updateMiningStats(running, user.currentPower, user.totalHashes);
    }

    /**
     * A speed of 0 while running is shown as no internet; the hash and total fields are updated in
     * every branch, including when stopped.
     */
    private void updateMiningStats(boolean running, float speed, float totalHashes) {
        if (!running) {
            tvPowers.setText("Miner is stopped");
        } else if (speed == 0) {
            tvPowers.setText(R.string.no_inet);
        } else {
            tvPowers.setText(formatMineResult(speed, totalHashes));
        }
        JunkProvider.f();
        tvHashes.setText(speed + "\n" + "MHash/sec");
        tvTotalHashes.setText(Utility.formatBalance(totalHashes, 0) + "\n" + "Total MHash");
    }

    /**
     * Uses the default locale, e.g. 12.5 and 3 give "Hash/sec: 12.50  Tot: 3.00", though the
     * decimal separator can differ by locale.
     */
    public static String formatMineResult(float speed, float total) {
        return String.format("Hash/sec: %.2f  Tot: %.2f", speed, total);
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to ForegroundService, cast the IBinder and get the service instance
            ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) service;
            // The cast works only because the service returns its LocalBinder in the same process;
            // the mine button is synced as soon as the instance arrives.
            miningService = binder.getService();
            bound = true;
            updateMineButton(miningService.isRunning());
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the bound flag is cleared; miningService keeps pointing at the old instance.
            bound = false;
            JunkProvider.f();
        }
    };


}
