/*
 * Runs a started Android service that, while mining is on, ticks once a second on the app's UI
 * handler. Each tick adds a per-second hash figure derived from the user's currentPower to the
 * user's totals and posts it on EventBus. Intents from createIntent with ACTION_START_MINING start
 * the ticker and move the service to the foreground; any other action, or a null intent, stops
 * both the ticker and the service. The public static isRunning flag decides which single action
 * button the notification shows. Connectivity changes arrive as OnInternetEvent and refresh the
 * notification text.
 */
package miner.power.monero.moneroserverpowerminer.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import code.junker.JunkProvider;

import java.util.Random;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.event.MineStartedEvent;
import miner.power.monero.moneroserverpowerminer.event.MineStoppedEvent;
import miner.power.monero.moneroserverpowerminer.event.MinedEvent;
import miner.power.monero.moneroserverpowerminer.event.OnInternetEvent;
import miner.power.monero.moneroserverpowerminer.helper.Constants;
import miner.power.monero.moneroserverpowerminer.helper.Utility;
import miner.power.monero.moneroserverpowerminer.receiver.NetworkStateReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

public class ForegroundService extends Service{

    public static final String ACTION_START_MINING = "xmr_start_mining";
    public static final String ACTION_STOP_MINING = "xmr_stop_mining";

    public static final int NOTIFICATION_CODE = 9983;
    /**
     * Three hours in milliseconds: 3 × 3,600,000 = 10,800,000.
     */
    public static final int TIME_RESTART_NEEDED = 3 * 60 * 60 * 1000;


    /**
     * Static, so its value outlives any single service instance; volatile, so a read on another
     * thread sees the latest write. It is set true before the start notification is built, and set
     * false on stop and on destroy.
     */
    public static volatile boolean isRunning = false;
    private final IBinder binder = new LocalBinder();
    /**
     * The channel created on Android O+ and every notification's setChannelId both use this id, so
     * they must stay identical.
     */
    private static final String channelId = App.getContext().getPackageName()+".channel";
    private NetworkStateReceiver networkReceiver;

    private Random random = new Random();



    /**
     * Reschedules itself: each run posts itself again after 1000 ms on the UI handler, so it keeps
     * going until stopMining removes it.
     */
    private final Runnable miningTicker = new Runnable() {
        @Override
        public void run() {
            // nextInt(1000)/100f yields 0.00 to 9.99, so with currentPower 100 the tick's figure
            // falls between 95.00 and 104.99.
            float hashesMined = App.getCurrentUser().currentPower - 5 + random.nextInt(1000)/100.0f;

            // Offline, the figure is parked in totalHashesWithNoInet and the event reports 0. On
            // the next online tick the parked amount is folded into totalHashes and reset, so
            // parked hashes are added exactly once.
            if (Utility.hasInternet(ForegroundService.this)){
                App.getCurrentUser().totalHashes += hashesMined;
                App.getCurrentUser().totalHashes += App.getCurrentUser().totalHashesWithNoInet;
                App.getCurrentUser().totalHashesWithNoInet = 0;
            } else { // no inet
                App.getCurrentUser().totalHashesWithNoInet += hashesMined;
                hashesMined = 0;
            }

            // DEMO_TIME is 20 hours. The flag is set right away, so the 800 power reduction
            // happens only once per user.
            if (!App.getCurrentUser().isDemoFinished &&
                    (System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() > Constants.DEMO_TIME )){ // if more than 20 hours passed since install
                App.getCurrentUser().isDemoFinished = true;
                App.getCurrentUser().currentPower -= 800;
            }

            // увеличиваем хеши
            App.update();
            // The event carries this tick's figure (0 when offline) and the running total.
            EventBus.getDefault().post(new MinedEvent(hashesMined, App.getCurrentUser().totalHashes));
            // запускаем себя по новой
            App.getUIHandler().postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        JunkProvider.f();
        // Pairs with the unregister in onDestroy; without it onMessageEvent never receives
        // connectivity events.
        EventBus.getDefault().register(this);
        networkReceiver = new NetworkStateReceiver();
        // Listens for connectivity broadcasts; onDestroy must unregister it.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }



    /**
     * Delivered on the main thread. It only refreshes the notification while mining, so a stopped
     * service never re-posts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnInternetEvent onInternetEvent)  {
        if (!onInternetEvent.hasInternet){
            if (isRunning()) showNotification(App.getStringById(R.string.no_inet));
        } else {
            if (isRunning()) showNotification(App.getStringById(R.string.miner_is_running));
        }
    }


    private static Intent getServiceIntent(){
        return new Intent(App.getContext(), ForegroundService.class);
    }

    public static Intent createIntent(final String action){
        return getServiceIntent().setAction(action);
    }

    /**
     * Reusing NOTIFICATION_CODE replaces the foreground notification in place instead of adding a
     * second one. Callers only invoke this while running, so !isRunning is false and the stop
     * button is shown.
     */
    private void showNotification(String text){
        JunkProvider.f();
        Notification notification = buildNotification(text, !isRunning);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_CODE, notification);
    }
    /**
     * Instance accessor for the static flag, reachable by a bound client through LocalBinder.
     */
    public boolean isRunning(){
        return isRunning;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates this sticky service after killing it.
        // That case falls into the stop branch, so a restart shuts mining down rather than
        // resuming it.
        if(intent != null && intent.getAction() != null && intent.getAction().equals(ACTION_START_MINING)){
            startMining();
        } else{
            stopMining();
        }
        // START_STICKY asks the system to recreate the service after it is killed, without
        // redelivering the intent.
        return Service.START_STICKY;

    }

    private void startMining(){
        // Set before the notification is built, so buildNotification gets pause=false and shows
        // the stop button.
        isRunning = true;
        // On Android O and later the channel must exist before the notification is posted, so that
        // path creates the channel first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel(
                    buildNotification(App.getStringById(R.string.miner_is_running), !isRunning));
        } else {
            startForeground(NOTIFICATION_CODE,
                    buildNotification(App.getStringById(R.string.miner_is_running), !isRunning));
        }
        EventBus.getDefault().post(new MineStartedEvent());
        App.getUIHandler().postDelayed(miningTicker, 1000);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void startForegroundWithChannel(Notification notification) {
        String channelName = "miner service";

        // IMPORTANCE_LOW keeps the ongoing notification silent. Creating a channel with an id that
        // already exists does not add a second channel.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        assert notificationManager != null;
        notificationManager.createNotificationChannel(notificationChannel);

        startForeground(NOTIFICATION_CODE, notification);
    }

    private void stopMining(){
        // The flag and foreground state are cleared first, stopSelf leads to onDestroy, and the
        // pending tick is removed so no further MinedEvent follows the MineStoppedEvent.
        isRunning = false;
        stopForeground(true);
        stopSelf();
        App.getUIHandler().removeCallbacks(miningTicker);
        EventBus.getDefault().post(new MineStoppedEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Relies on onCreate having registered the receiver; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * pause=true builds a notification whose button sends ACTION_START_MINING; pause=false builds
     * one whose button sends ACTION_STOP_MINING. In both cases, tapping the notification body
     * opens MainActivity.
     */
    private Notification buildNotification(String text, boolean pause){
        JunkProvider.f();
        Intent backIntent = new Intent(this, MainActivity.class);
        PendingIntent pBackIntent = PendingIntent.getActivity(this, 0, backIntent, 0);
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        Notification notification;
        if (pause){
            final Intent pauseIntent = new Intent(this, ForegroundService.class)
                    .setAction(ACTION_START_MINING);
            // The start and stop intents differ by action, so these PendingIntents stay distinct
            // even though both use request code 0.
            PendingIntent pendingPauseIntent = PendingIntent.getService(this,0, pauseIntent,0);
            notification = new NotificationCompat.Builder(this)

                    .setContentTitle(getResources().getString(R.string.notification_title))
                    .setTicker("This is a ticker")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setContentText(text)
                    .setLargeIcon(icon)
                    .setContentIntent(pBackIntent)
                    .setOngoing(true)
                    .setChannelId(channelId)
                    .setAutoCancel(true)
                    .addAction(android.R.drawable.ic_media_pause, App.getStringById(R.string.start_mining), pendingPauseIntent)
                    .build();
        } else {
            final Intent stopIntent = new Intent(this, ForegroundService.class)
                    .setAction(ACTION_STOP_MINING);
            PendingIntent pendingStopIntent = PendingIntent.getService(this,0, stopIntent,0);
            notification = new NotificationCompat.Builder(this)

                    .setContentTitle(getResources().getString(R.string.notification_title))
                    .setTicker("This is a ticker")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setContentText(text)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setChannelId(channelId)
                    .setContentIntent(pBackIntent)
                    .setOngoing(true)
                    .addAction(android.R.drawable.ic_media_pause, App.getStringById(R.string.stop_mining), pendingStopIntent)
                    .build();
        }
        return notification;
    }

    /**
     * Lets a client bound in the same process reach this service object directly.
     */
    public class LocalBinder extends Binder{
        public ForegroundService getService(){
            return ForegroundService.this;
        }
    }


}
