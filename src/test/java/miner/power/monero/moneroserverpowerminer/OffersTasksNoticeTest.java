/*
 * Robolectric tests of the offers list, the tasks button that opens the offerwall, the timed
 * payout notice, the migration reward and the rate dialog. Offers and config values are written
 * into the AwsApp statics that Host clears, and time moves through ShadowSystemClock and
 * Host.idle. Balances are read from the current user, and a freshly loaded User checks what was
 * saved.
 */
package miner.power.monero.moneroserverpowerminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.activity.OffersActivity;
import miner.power.monero.moneroserverpowerminer.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.loco.LocoMotif;
import serverconfig.great.app.serverconfig.model.Offer;
import solution.great.lib.helper.migration.CraneMigrationHelper;

@RunWith(RobolectricTestRunner.class)
public class OffersTasksNoticeTest {
    private Host host;
    private User user;

    @Before
    public void setUp() {
        host = new Host();
        user = App.getCurrentUser();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Seven offers as the server sends them: one clicked before, one shown five times. */
    private List<Offer> serverOffers() {
        // The offers go into the list that getOffers returns; the tests then read shownCount and
        // isClicked back from these same objects.
        List<Offer> offers = AwsApp.getOffers();
        for (int i = 0; i < 7; i++) {
            Offer offer = new Offer();
            offer.url = "https://example.com/offer" + i;
            offer.title = "Offer " + i;
            offer.descr = "Install and open it";
            offer.icon = "/icon" + i + ".png";
            offer.btnText = "Install";
            offers.add(offer);
        }
        // With offer 5 already clicked and offer 6 shown five times, the shown counts start at 5.
        offers.get(5).isClicked = true;
        offers.get(6).shownCount = 5;
        return offers;
    }

    private static Offer byTitle(List<Offer> offers, CharSequence title) {
        for (Offer offer : offers) {
            // Finds the offer a row displays by its title, and fails if none matches.
            if (offer.title.contentEquals(title)) return offer;
        }
        throw new AssertionError(title);
    }

    private View row(OffersActivity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this fails there.
        return ((RecyclerView) screen.findViewById(R.id.rvItems)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String balanceText(OffersActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvBalance)).getText().toString();
    }

    @Test
    public void offersListUpToFourAndAnInstallKeptOpenOver5SecondsPays30() {
        List<Offer> offers = serverOffers();
        OffersActivity screen = host.start(new Intent(host.app(), OffersActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvItems);
        // Four rows are listed and each shown offer gains one shownCount: 4 new shows plus the 5
        // set up front make 9.
        assertEquals(4, list.getAdapter().getItemCount());
        int shown = 0;
        for (Offer offer : offers) shown += offer.shownCount;
        assertEquals(4 + 5, shown);

        Offer first = byTitle(offers, ((TextView) row(screen, 0).findViewById(R.id.tvTitle)).getText());
        // Install starts a view of the offer's url, marks the offer clicked and removes it from
        // the list, so 4 rows become 3.
        host.tap(row(screen, 0).findViewById(R.id.btn_install));
        assertEquals(first.url, shadowOf(host.app()).getNextStartedActivity().getDataString());
        assertTrue(first.isClicked);
        assertEquals(3, list.getAdapter().getItemCount());
        // Coming back after only 2 seconds pays nothing.
        host.away(Duration.ofSeconds(2));
        assertEquals(0, user.getBalance(), 0.001f);

        // The next offer, now in row 0, is left for 6 seconds, more than 5, and pays 30.
        host.tap(row(screen, 0).findViewById(R.id.btn_install));
        host.away(Duration.ofSeconds(6));
        assertEquals(30, user.getBalance(), 0.01f);
        // The balance first shows the new total with the reward added, and after 3 seconds settles
        // to the approximate total.
        assertEquals("30.00 + 30 Ruble", balanceText(screen));
        host.idle(Duration.ofSeconds(3));
        assertTrue(balanceText(screen).endsWith("~30.00 Ruble"));
    }

    @Test
    public void installButtonsAreDisabledOffline() {
        serverOffers();
        // The network is removed before the screen opens, so the rows are built offline.
        shadowOf(host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        OffersActivity screen = host.start(new Intent(host.app(), OffersActivity.class));
        assertFalse(row(screen, 0).findViewById(R.id.btn_install).isEnabled());
    }

    @Test
    public void tasksShowAfterTimeNoOffersAndOpenTheOfferwallWithTheAppsReward() {
        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
        AwsApp.getServerConfig().timeNoOffers = 60 * 60 * 1000;
        assertEquals(View.GONE, host.mainScreen().findViewById(R.id.tvTasks).getVisibility());
        // One second past that hour, a new main screen shows the tasks button.
        ShadowSystemClock.advanceBy(Duration.ofHours(1).plusSeconds(1));
        Button tasks = host.mainScreen().findViewById(R.id.tvTasks);
        assertEquals(View.VISIBLE, tasks.getVisibility());

        // Cleared so the check below sees only the offerwall that this tap opens.
        LocoMotif.opened = null;
        host.tap(tasks);
        LocoMotif.Builder offerwall = LocoMotif.opened.builder;
        assertEquals(host.app().getResources().getColor(R.color.colorAccent), offerwall.colorAccent);
        assertEquals(host.app().getResources().getColor(R.color.colorPrimaryDark), offerwall.colorAccentPressed);
        // A balance of 12.34 is reported as 1234, the balance times 100, checked within a delta of
        // 1.
        user.increaseBalance(12.34f);
        assertEquals(1234, offerwall.rewardCallback.getMyBalance(), 1);
        // The reward callback must raise the balance from 12.34 to 14.34, and a freshly loaded
        // User shows that the new balance was stored.
        offerwall.rewardCallback.onTotalReward(500, 200);
        User saved = new User();
        saved.load();
        assertEquals(14.34f, saved.getBalance(), 0.01f);
    }

    private boolean noticeShowsWithin(MainActivity main, Duration duration) {
        // Polls every 500 ms, so 170 seconds give up to 340 checks; each check comes before the
        // idle step, so a notice already visible counts at once.
        for (long ms = 0; ms < duration.toMillis(); ms += 500) {
            if (main.findViewById(R.id.llNotif).getVisibility() == View.VISIBLE) return true;
            host.idle(Duration.ofMillis(500));
        }
        return false;
    }

    @Test
    public void payoutNoticeShowsOnItsTimerAndHides() {
        // Setting this config value to "1" turns the notice on; with the empty default it does not
        // appear, as the next test checks.
        AwsApp.getServerConfig().customPropery1 = "1";
        MainActivity main = host.mainScreen();
        assertTrue(noticeShowsWithin(main, Duration.ofSeconds(170)));
        String reward = ((TextView) main.findViewById(R.id.tvReward)).getText().toString();
        // Expects a user number of 01 followed by four digits, and an amount of 15 followed by two
        // digits, so 1500 to 1599.
        assertTrue(reward, reward.matches("User 01\\d{4} has just been paid 15\\d\\d Ruble"));
        host.tap(main.findViewById(R.id.llNotif));
        assertEquals(View.GONE, main.findViewById(R.id.llNotif).getVisibility());

        // The next notice, left alone, must hide within 4.5 seconds of being seen.
        assertTrue(noticeShowsWithin(main, Duration.ofSeconds(170)));
        host.idle(Duration.ofMillis(4500));
        assertEquals(View.GONE, main.findViewById(R.id.llNotif).getVisibility());
    }

    @Test
    public void payoutNoticeNeedsTheConfigAndTheInternet() {
        assertFalse(noticeShowsWithin(host.mainScreen(), Duration.ofSeconds(170)));
        AwsApp.getServerConfig().customPropery1 = "1";
        // The config is on but there is no network, and still no notice may show within 170
        // seconds.
        shadowOf(host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(noticeShowsWithin(host.mainScreen(), Duration.ofSeconds(170)));
    }

    @Test
    public void migrationRewardAddsHalfToTheBalance() {
        host.mainScreen();
        // Calls the reward callback of the migration prompt that the main screen showed, which
        // must add 0.5.
        CraneMigrationHelper.shown.rewardCallback.onReward();
        assertEquals(0.5f, user.getBalance(), 0.0001f);
    }

    @Test
    public void rateDialogShowsOnceAfterFiveSessionsAndTwoDays() {
        host.mainScreen();
        // Reruns the application's onCreate for sessions 2 to 5, the first being the start in
        // setUp.
        for (int session = 2; session <= 5; session++) {
            host.app().onCreate();
        }
        host.mainScreen();
        // Five sessions alone are not enough; no dialog may appear before two days pass.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        host.mainScreen();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Server Power Miner", shadowOf(dialog).getTitle().toString());

        // After the dialog has been shown once, a later main screen shows none.
        ShadowAlertDialog.reset();
        host.mainScreen();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
