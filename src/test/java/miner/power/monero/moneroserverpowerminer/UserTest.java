/*
 * Robolectric tests for User: a save and load round trip over every public field, and the
 * conversion between hashes and balance in both directions.
 */
package miner.power.monero.moneroserverpowerminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import miner.power.monero.moneroserverpowerminer.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void whatSaveWritesLoadReadsBack() throws Exception {
        // The Host is built only for what its constructor sets up; the object itself is not used.
        new Host();
        User saved = new User();
        // Loading first and then setting each field to a non-default value means a field that save
        // skips would show up as a mismatch.
        saved.load();
        saved.walletAddress = "79001234567";
        saved.totalHashes = 123.5f;
        saved.totalHashesWithNoInet = 7.25f;
        saved.pay1 = "1500.0 Ruble";
        saved.pay2 = "1600.0 Ruble";
        saved.pay1Time = 11;
        saved.pay2Time = 22;
        saved.currentPower = 2100;
        saved.refCodeOtherUser = "ABCDEFGH";
        // Each public boolean field is set to true by reflection, so any flag added to User is
        // covered as well.
        for (java.lang.reflect.Field flag : User.class.getFields()) {
            if (flag.getType() == boolean.class) flag.setBoolean(saved, true);
        }
        saved.save();

        User loaded = new User();
        loaded.load();
        // All public fields are compared, with the field name as the failure message.
        for (java.lang.reflect.Field field : User.class.getFields()) {
            assertEquals(field.getName(), field.get(saved), field.get(loaded));
        }
    }

    @Test
    public void balanceFollowsTheHashes() {
        new Host();
        User user = new User();
        user.totalHashes = 2000000;
        // 2,000,000 hashes give a balance of 0.37, which is 0.185 per million hashes.
        assertEquals(0.37f, user.getBalance(), 1e-6f);

        user.totalHashes = 0;
        // The inverse turns 0.37 back into about 2,000,000 hashes, within one hash. The balance is
        // only required to be above 0.3699, since float rounding may leave it just under 0.37.
        user.increaseBalance(0.37f);
        assertEquals(2000000, user.totalHashes, 1f);
        assertTrue(user.getBalance() > 0.3699f);
    }
}
