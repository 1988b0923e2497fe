/*
 * Robolectric tests that drive the shop and payout screens through a Host and check the current
 * User's power, balance, saved state and the views that show them. setUp builds a fresh Host and
 * takes the app's current user, and tearDown closes the Host. The tests expect the screens to
 * change that same User object, so they read its fields directly after each tap. To prove that a
 * change was written to storage, they load a separate new User.
 */
package miner.power.monero.moneroserverpowerminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import miner.power.monero.moneroserverpowerminer.activity.PayoutActivity;
import miner.power.monero.moneroserverpowerminer.activity.ShopActivity;
import miner.power.monero.moneroserverpowerminer.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopAndPayoutTest {
    /**
     * Milliseconds in seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000. Because it is a long,
     * weeks * WEEK in the status test is computed in long arithmetic.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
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

    /**
     * The cast fails with a ClassCastException if the tap on the shop view started some other
     * screen.
     */
    private ShopActivity openShop() {
        host.tap(host.mainScreen().findViewById(R.id.shop));
        return (ShopActivity) host.next();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that has not been laid out, so
     * the list is scrolled there and the Host is idled before the holder is read. Callers call
     * this again after a purchase to get the row as it is now bound, not a stale view.
     */
    private View pack(ShopActivity shop, int position) {
        RecyclerView list = shop.findViewById(R.id.rvItems);
        list.scrollToPosition(position);
        host.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws a ClassCastException if the id is not a TextView and a NullPointerException if the
     * parent does not contain it.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAPackAddsItsPowerTakesItsPriceOnceAndIsSaved() {
        user.increaseBalance(400);
        ShopActivity shop = openShop();
        assertEquals(12, ((RecyclerView) shop.findViewById(R.id.rvItems)).getAdapter().getItemCount());

        // With 400 added, pack 2 costs 150 here: the balance ends at 250, and power rises from the
        // 1500 the other test sees untouched to 1800.
        host.tap(pack(shop, 2));
        assertEquals(1800, user.currentPower);
        assertEquals(250, user.getBalance(), 0.01f);
        // A fresh User loaded from storage must show the flag and the new power, so the purchase
        // was saved and not only held in memory.
        User saved = new User();
        saved.load();
        assertTrue(saved.is50Bought);
        assertEquals(1800, saved.currentPower);
        assertEquals("1800 MegaH/sec", text(shop.getWindow().getDecorView(), R.id.tvCurPowers));
        assertEquals("Balance: 250.00 Ruble", text(shop.getWindow().getDecorView(), R.id.tvBalance));
        assertEquals(View.VISIBLE, pack(shop, 2).findViewById(R.id.tvBought).getVisibility());

        // A second tap on a bought pack leaves power and balance unchanged, so each pack is paid
        // for once.
        host.tap(pack(shop, 2));
        assertEquals(1800, user.currentPower);
        assertEquals(250, user.getBalance(), 0.01f);

        // The balance is raised to 450 so that lack of money cannot be what stops the next buy.
        // Pack 1 already shows as bought after pack 2 was bought, and tapping it takes nothing.
        user.increaseBalance(200);
        assertEquals(View.VISIBLE, pack(shop, 1).findViewById(R.id.tvBought).getVisibility());
        host.tap(pack(shop, 1));
        assertEquals(1800, user.currentPower);
        assertEquals(450, user.getBalance(), 0.01f);
    }

    @Test
    public void tooLittleBalanceBuysNothing() {
        // No balance is added here, so pack 3 cannot be paid for. The toast, the unchanged 1500
        // power, the unset flag and the hidden bought mark together show that nothing was bought.
        ShopActivity shop = openShop();
        host.tap(pack(shop, 3));
        assertEquals("Not enough balance", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, user.currentPower);
        assertFalse(user.is50Bought2);
        assertEquals(View.GONE, pack(shop, 3).findViewById(R.id.tvBought).getVisibility());
    }

    @Test
    public void payoutNeeds1500ThenRecordsItAndEmptiesTheBalance() {
        host.tap(host.mainScreen().findViewById(R.id.payout));
        PayoutActivity payout = (PayoutActivity) host.next();
        LinearLayout history = payout.findViewById(R.id.llHistory);
        // With no payout yet, the history holds one placeholder row.
        assertEquals("Your payouts will be listed here", text(history.getChildAt(0), R.id.tvSumm));

        // 1499 is one short of the 1500 threshold, so the tap is refused and pay1 stays empty.
        user.increaseBalance(1499);
        host.tap(payout.findViewById(R.id.btnPayout));
        assertEquals("Not enough balance", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.pay1);

        user.increaseBalance(1);
        // The start time is read from ShadowSystem, the same clock the recorded time is checked
        // against.
        long before = ShadowSystem.currentTimeMillis();
        host.tap(payout.findViewById(R.id.btnPayout));
        // The balance goes through a float conversion (see UserTest), so the recorded sum may come
        // out as 1499.99 rather than 1500.
        assertTrue(user.pay1.startsWith("1500") || user.pay1.startsWith("1499.99"));
        assertTrue(user.pay1.endsWith(" Ruble"));
        assertTrue(user.pay1Time >= before && user.pay1Time <= ShadowSystem.currentTimeMillis());
        assertEquals(0, user.getBalance(), 0.01f);
        // One child, not two, means the placeholder row was replaced by the payout row.
        assertEquals(1, history.getChildCount());
        assertEquals(user.pay1, text(history.getChildAt(0), R.id.tvSumm));
        assertEquals("Pending", text(history.getChildAt(0), R.id.tvStatus));

        // A second payout of 1600 goes into pay2 and adds a second history row.
        user.increaseBalance(1600);
        host.tap(payout.findViewById(R.id.btnPayout));
        assertTrue(user.pay2.startsWith("1600") || user.pay2.startsWith("1599.99"));
        assertEquals(2, history.getChildCount());
    }

    @Test
    public void payoutStatusMovesOnEachWeek() {
        // Each status belongs to the number of whole weeks since the payout, from 0 to 3. The last
        // one is checked with startsWith because a transaction id follows it.
        String[] statuses = {"Pending", "Approving", "Sending", "Sent. Txs id: "};
        // A non-empty pay1 makes the history list a payout row instead of the placeholder.
        user.pay1 = "1500.0 Ruble";
        for (int weeks = 0; weeks < statuses.length; weeks++) {
            // The payout time goes that many weeks back, plus one second so it is just past the
            // week boundary. For example, weeks = 2 puts it 1,209,601,000 ms before now, which
            // must read "Sending".
            user.pay1Time = ShadowSystem.currentTimeMillis() - weeks * WEEK - 1000;
            // A new activity is started in each round so that the status is worked out from the
            // changed pay1Time.
            PayoutActivity payout = host.start(new Intent(host.app(), PayoutActivity.class));
            String status = text(payout.findViewById(R.id.llHistory), R.id.tvStatus);
            assertTrue(status, status.startsWith(statuses[weeks]));
        }
    }

    @Test
    public void walletIsSavedOnBack() {
        PayoutActivity payout = host.start(new Intent(host.app(), PayoutActivity.class));
        ((TextView) payout.findViewById(R.id.etWallet)).setText("79001112233");
        host.tap(payout.findViewById(R.id.ivBack));
        assertTrue(payout.isFinishing());
        User saved = new User();
        saved.load();
        assertEquals("79001112233", saved.walletAddress);
    }
}
