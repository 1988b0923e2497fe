/*
 * Robolectric tests of mining from the main screen. Each test builds a fresh Host, opens the main
 * screen as a later launch and drives the mine button, the clock and connectivity through that
 * Host. The tests check the foreground service and its notification, the hash totals on the
 * current user, hashes kept while offline, the power drop after twenty hours and which server
 * picture each power level shows.
 */
package miner.power.monero.moneroserverpowerminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.activity.ShopActivity;
import miner.power.monero.moneroserverpowerminer.model.User;
import miner.power.monero.moneroserverpowerminer.service.ForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MiningTest {
    private Host host;
    private MainActivity main;
    private Button mine;

    @Before
    public void setUp() {
        // The Host constructor clears the app's statics, so each test starts with the same user
        // and config.
        host = new Host();
        main = host.mainScreen();
        mine = main.findViewById(R.id.btnMine);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String notificationText() {
        NotificationManager manager = host.app().getSystemService(NotificationManager.class);
        // Fails with a null pointer if no notification is posted under NOTIFICATION_CODE.
        Notification notification = shadowOf(manager).getNotification(ForegroundService.NOTIFICATION_CODE);
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private void connectivity(NetworkInfo network) {
        // Changes the active network and then broadcasts the connectivity change; idle lets any
        // resulting events and service starts run.
        shadowOf(host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.idle();
    }

    @Test
    public void startMinesEverySecondInTheForegroundAndStopEndsIt() {
        ForegroundService service = host.service.get();
        User user = App.getCurrentUser();
        assertEquals("Start mining", mine.getText().toString());

        host.tap(mine);
        assertTrue(service.isRunning());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Miner is running", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Stop mining", notification.actions[0].title.toString());
        assertEquals("Stop mining", mine.getText().toString());

        // Three seconds must add between 3 × 1495 and 3 × 1505 hashes, which is about 1500 per
        // second with a little slack; three ticks of exactly 1500 give 4500.
        host.idle(Duration.ofSeconds(3));
        assertTrue(user.totalHashes >= 3 * 1495 && user.totalHashes < 3 * 1505);
        assertTrue(((TextView) main.findViewById(R.id.tvTotalHashes)).getText().toString()
                .startsWith(String.format("%.2f", user.totalHashes)));
        assertTrue(((TextView) main.findViewById(R.id.tvPowers)).getText().toString().startsWith("Hash/sec: "));

        host.tap(mine);
        // The total right after stopping; three more idle seconds must not change it.
        float stopped = user.totalHashes;
        host.idle(Duration.ofSeconds(3));
        assertFalse(service.isRunning());
        assertEquals(stopped, user.totalHashes, 0f);
        assertTrue(shadowOf(host.app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertEquals("Start mining", mine.getText().toString());
        assertEquals("Miner is stopped", ((TextView) main.findViewById(R.id.tvPowers)).getText().toString());
    }

    @Test
    public void fromApi26OnTheNotificationGoesToAChannelThatShowsIt() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to API 26 only around the tap, and the finally block restores it so later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            host.tap(mine);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The channel id is the package name plus ".channel"; an importance above NONE means the
        // channel's notifications are shown.
        NotificationChannel channel = host.app().getSystemService(NotificationManager.class)
                .getNotificationChannel(host.app().getPackageName() + ".channel");
        assertTrue(channel != null && channel.getImportance() > NotificationManager.IMPORTANCE_NONE);
    }

    @Test
    public void offlineTicksAreSavedAndCreditedOnceBackOnline() {
        User user = App.getCurrentUser();
        // Kept so the network can be restored after going offline.
        NetworkInfo online = host.app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        host.tap(mine);
        connectivity(null);
        assertEquals("No internet connection", ((TextView) main.findViewById(R.id.tvPowers)).getText().toString());
        assertEquals("No internet connection", notificationText());

        host.idle(Duration.ofSeconds(2));
        // While offline, ticks add to totalHashesWithNoInet and leave totalHashes at zero.
        assertEquals(0f, user.totalHashes, 0f);
        assertTrue(user.totalHashesWithNoInet >= 2 * 1495);

        float saved = user.totalHashesWithNoInet;
        // Back online, the next tick credits the saved amount plus at least one tick and empties
        // the offline counter.
        connectivity(online);
        assertEquals("Miner is running", notificationText());
        host.idle(Duration.ofSeconds(1));
        assertTrue(user.totalHashes >= saved + 1495);
        assertEquals(0f, user.totalHashesWithNoInet, 0f);
    }

    @Test
    public void powerDropsBy800OnceTwentyHoursAfterInstall() {
        User user = App.getCurrentUser();
        host.tap(mine);
        host.idle(Duration.ofSeconds(1));
        assertEquals(1500, user.currentPower);

        // Moves the clock just past 20 hours; 1500 − 800 = 700 is the power expected after the
        // drop.
        ShadowSystemClock.advanceBy(Duration.ofHours(20).plusMinutes(1));
        host.idle(Duration.ofSeconds(3));
        assertEquals(700, user.currentPower);
        assertTrue(user.isDemoFinished);
    }

    @Test
    public void serverPictureFollowsPowerAndOpensTheShop() {
        // Power and picture pairs at each band edge: 799 still shows the first picture, 800
        // switches to the second, 1200 to the third, 1600 to the fourth and 2200 to the fifth.
        int[][] bands = {{799, R.drawable.database}, {800, R.drawable.database2}, {1199, R.drawable.database2},
                {1200, R.drawable.database3}, {1599, R.drawable.database3}, {1600, R.drawable.database4},
                {2199, R.drawable.database4}, {2200, R.drawable.database5}};
        for (int[] band : bands) {
            App.getCurrentUser().currentPower = band[0];
            // Each launch builds a new screen that reads the power just set; the older screens on
            // the Host stack are only stopped.
            ImageView picture = host.launch().findViewById(R.id.database);
            assertEquals("power " + band[0], band[1], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        // main is the screen from setUp, which stays on the stack under the relaunched ones.
        host.tap(main.findViewById(R.id.database));
        assertTrue(host.next() instanceof ShopActivity);
    }
}
