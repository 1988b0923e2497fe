/*
 * Holds one user's mining account state in public fields and stores it in the app's default shared
 * preferences. The balance is not stored: it is derived from totalHashes on each call, and
 * increaseBalance converts an amount back into hashes before adding them. load fills every field
 * from preferences, using a default for any missing key. save writes the fields back with apply,
 * so fields keep Java defaults until load runs, and changes reach storage only through save.
 */
package miner.power.monero.moneroserverpowerminer.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.helper.RefCodeGenerator;

public class User {

    /**
     * Balance units earned per one million hashes.
     */
    private static final float REFERENCE = .185F;

    public String walletAddress;
    public String userId;
    public float totalHashes;
    public float totalHashesWithNoInet;
    public String pay1, pay2;
    public long pay1Time, pay2Time;
    public boolean isDemoFinished, isDemoBought, is50Bought, is50Bought2, is50Bought3, is50Bought4, is50Bought5, is50Bought6, is50Bought7, is50Bought8, is50Bought9, is50Bought10;
    public int currentPower;
    public String refCodeMy;
    public String refCodeOtherUser;

    public float getBalance() {
        return hashesToBalance(totalHashes);
    }

    /**
     * Divides by a million, then multiplies by REFERENCE: 2,000,000 hashes give 2 × 0.185 = 0.37.
     */
    private float hashesToBalance(float hashes) {
        return hashes / 1000000 * REFERENCE;
    }

    public void increaseBalance(float bal) {
        float hashes = balanceToHashes(bal);
        totalHashes += hashes;
    }

    /**
     * Inverse of hashesToBalance: 0.37 becomes 370,000 / 0.185 = 2,000,000 hashes, subject to
     * float rounding, so a round trip may not return the exact input.
     */
    private float balanceToHashes(float balance) {
        return (balance * 1000000) / REFERENCE;
    }

    public void save() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
        // Each key here must match the key read in load; if a key changed on only one side, that
        // saved value would be lost and load would fall back to its default.
        editor.putLong("bhvejfwdl_time", pay1Time);
        editor.putString("bhvejfwdl", pay1);
        editor.putString("WALLET_ADDRESS", walletAddress);
        editor.putString("USER_ID", userId);
        editor.putFloat("TOTAL_HASHES", totalHashes);
        editor.putFloat("TOTAL_HASHES_WITH_NO_INET", totalHashesWithNoInet);
        editor.putLong("bhvejfwdl2_time", pay2Time);
        editor.putString("bhvejfwdl2", pay2);
        editor.putBoolean("IS_DEMO_FINISHED", isDemoFinished);
        editor.putBoolean("IS_DEMO_BOUGHT", isDemoBought);
        editor.putBoolean("IS_50_BOUGHT", is50Bought);
        editor.putBoolean("IS_50_BOUGHT2", is50Bought2);
        editor.putBoolean("IS_50_BOUGHT3", is50Bought3);
        editor.putBoolean("IS_50_BOUGHT4", is50Bought4);
        editor.putBoolean("IS_50_BOUGHT5", is50Bought5);
        editor.putBoolean("IS_50_BOUGHT6", is50Bought6);
        editor.putBoolean("IS_50_BOUGHT7", is50Bought7);
        editor.putBoolean("IS_50_BOUGHT8", is50Bought8);
        editor.putBoolean("IS_50_BOUGHT9", is50Bought9);
        editor.putBoolean("IS_50_BOUGHT10", is50Bought10);
        editor.putInt("CURRENT_POWERS", currentPower);
        editor.putString("vfhenjmwqpdokejrtngvjfd", refCodeMy);
        editor.putString("REF_CODE_STR", refCodeOtherUser);

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure to the caller.
        editor.apply();
    }

    public void load() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // A user who has never saved starts with power 1500, zero hashes, and empty payment and
        // wallet strings.
        currentPower = prefs.getInt("CURRENT_POWERS", 1500);
        totalHashes = prefs.getFloat("TOTAL_HASHES", 0f);
        totalHashesWithNoInet = prefs.getFloat("TOTAL_HASHES_WITH_NO_INET", 0f);
        // The default argument is evaluated before the lookup, so generateUserId runs on every
        // load even when an id is stored. Until save runs, each load can yield a new id.
        userId = prefs.getString("USER_ID", RefCodeGenerator.generateUserId());
        pay1 = prefs.getString("bhvejfwdl", "");
        pay1Time = prefs.getLong("bhvejfwdl_time", 0L);
        walletAddress = prefs.getString("WALLET_ADDRESS", "");
        pay2 = prefs.getString("bhvejfwdl2", "");
        pay2Time = prefs.getLong("bhvejfwdl2_time", 0L);
        isDemoFinished = prefs.getBoolean("IS_DEMO_FINISHED", false);
        isDemoBought = prefs.getBoolean("IS_DEMO_BOUGHT", false);
        is50Bought = prefs.getBoolean("IS_50_BOUGHT", false);
        is50Bought2 = prefs.getBoolean("IS_50_BOUGHT2", false);
        is50Bought3 = prefs.getBoolean("IS_50_BOUGHT3", false);
        is50Bought4 = prefs.getBoolean("IS_50_BOUGHT4", false);
        is50Bought5 = prefs.getBoolean("IS_50_BOUGHT5", false);
        is50Bought6 = prefs.getBoolean("IS_50_BOUGHT6", false);
        is50Bought7 = prefs.getBoolean("IS_50_BOUGHT7", false);
        is50Bought8 = prefs.getBoolean("IS_50_BOUGHT8", false);
        is50Bought9 = prefs.getBoolean("IS_50_BOUGHT9", false);
        is50Bought10 = prefs.getBoolean("IS_50_BOUGHT10", false);
        refCodeOtherUser = prefs.getString("REF_CODE_STR", "");
        // Same eager default as userId: a fresh referral code is generated on each load until one
        // is saved, and share reads refCodeMy from the current user.
        refCodeMy = prefs.getString("vfhenjmwqpdokejrtngvjfd", RefCodeGenerator.generate());
    }
}
