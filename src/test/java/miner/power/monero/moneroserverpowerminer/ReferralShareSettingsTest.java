/*
 * Robolectric tests of the referral screen, both share buttons and the settings screen, all
 * reached from the main screen of a later launch. setUp registers a plain-text share handler, and
 * tearDown sets the default locale back to US because one test changes it. Started intents are
 * read from the application's shadow in the order the app started them.
 */
package miner.power.monero.moneroserverpowerminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.activity.RefCodeActivity;
import miner.power.monero.moneroserverpowerminer.activity.SettingsActivity;
import miner.power.monero.moneroserverpowerminer.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import serverconfig.great.app.serverconfig.AwsApp;

@RunWith(RobolectricTestRunner.class)
public class ReferralShareSettingsTest {
    private Host host;
    private MainActivity main;
    private User user;

    @Before
    public void setUp() {
        host = new Host();
        main = host.mainScreen();
        user = App.getCurrentUser();
        // Gives plain-text ACTION_SEND one resolvable activity in the package manager.
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "org.example.messenger";
        messenger.activityInfo.name = "org.example.messenger.Share";
        shadowOf(host.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
    }

    @After
    public void tearDown() {
        host.close();
        // Undoes the Russian locale set by the region test so that later tests run in US English.
        Locale.setDefault(Locale.US);
    }

    private Intent nextStarted() {
        return shadowOf(host.app()).getNextStartedActivity();
    }

    /**
     * Unwraps a share: the started intent must be a chooser whose wrapped intent is ACTION_SEND,
     * and the method returns that intent's text.
     */
    private String sharedText() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Taps the main screen's ref button and then starts the activity that the tap asked for.
     */
    private RefCodeActivity openReferral() {
        host.tap(main.findViewById(R.id.ref));
        return (RefCodeActivity) host.next();
    }

    /**
     * Types a code, taps apply and checks the text of the latest toast.
     */
    private void apply(RefCodeActivity referral, String code, String toast) {
        ((EditText) referral.findViewById(R.id.etRefCode)).setText(code);
        host.tap(referral.findViewById(R.id.btnApply));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownCodeIsShownAndCopied() {
        RefCodeActivity referral = openReferral();
        assertEquals(user.refCodeMy, ((TextView) referral.findViewById(R.id.tvRefCode)).getText().toString());
        // Tapping the code row puts the user's own code on the clipboard and shows a toast.
        host.tap(referral.findViewById(R.id.llCode));
        ClipboardManager clipboard = host.app().getSystemService(ClipboardManager.class);
        assertEquals(user.refCodeMy, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingACodeChecksItThenGives50PowerOnce() {
        RefCodeActivity referral = openReferral();
        String empty = host.app().getString(R.string.ref_code_empty);
        String error = host.app().getString(R.string.ref_code_error);
        // Rejected inputs: an empty code gives the empty-code message, while 7 or 9 characters and
        // the user's own code in lower case give the error message. None of them change the power
        // from 1500.
        apply(referral, "", empty);
        apply(referral, "ABCDEFG", error);
        apply(referral, "ABCDEFGHI", error);
        apply(referral, user.refCodeMy.toLowerCase(Locale.US), error);
        assertEquals(1500, user.currentPower);

        // An 8-character code of another user is accepted and adds 50 power, so 1500 becomes 1550.
        apply(referral, "ZZZZ1234", host.app().getString(R.string.applied));
        assertEquals(1550, user.currentPower);
        // A freshly loaded User shows that both the code and the new power were stored.
        User saved = new User();
        saved.load();
        assertEquals("ZZZZ1234", saved.refCodeOtherUser);
        assertEquals(1550, saved.currentPower);

        // Once one code is applied, applying another shows no toast and changes neither the power
        // nor the stored code.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) referral.findViewById(R.id.etRefCode)).setText("YYYY1234");
        host.tap(referral.findViewById(R.id.btnApply));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1550, user.currentPower);
        assertEquals("ZZZZ1234", user.refCodeOtherUser);
    }

    @Test
    public void referralShareSendsTheCode() {
        host.tap(openReferral().findViewById(R.id.ivShare));
        assertTrue(sharedText().contains(user.refCodeMy));
    }

    @Test
    public void mainScreenShareSendsTheAppTextWithoutTheCode() {
        host.tap(main.findViewById(R.id.ivShare));
        String text = sharedText();
        // The main screen's text starts with share_text filled with the package name, ends with
        // share_text_end and must not contain the referral code.
        assertTrue(text.startsWith(host.app().getString(R.string.share_text, host.app().getPackageName())));
        assertTrue(text.endsWith(host.app().getString(R.string.share_text_end)));
        assertFalse(text.contains(user.refCodeMy));
    }

    @Test
    public void settingsRowsOpenTheirAddresses() {
        host.tap(main.findViewById(R.id.ivSettings));
        SettingsActivity settings = (SettingsActivity) host.next();
        // With no config addresses set, the helper line shows the default site address.
        assertEquals("https://example.com", ((TextView) settings.findViewById(R.id.tvHelper)).getText().toString());
        // Rows and expected addresses are paired by index, and each tap must start an ACTION_VIEW
        // for its address.
        int[] rows = {R.id.cardFaq, R.id.wallet, R.id.siteFaq, R.id.privacyFaq};
        String[] addresses = {"https://example.com/faq", "https://play.google.com/store/apps/details?id=ru.mw",
                "https://example.com", "https://example.com/privacy"};
        for (int i = 0; i < rows.length; i++) {
            host.tap(settings.findViewById(rows[i]));
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getDataString());
        }

        host.tap(settings.findViewById(R.id.SupportFaq));
        // The support row also starts a chooser; its wrapped intent is a SENDTO mail whose subject
        // carries the user's id.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Request user num " + user.userId, mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Back must finish the settings screen.
        host.tap(settings.findViewById(R.id.ivBack));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsTakeTheConfigAddressesAndTheRegionFaq() {
        // Config addresses replace the defaults of the site and privacy rows, and a Russian
        // default locale moves the FAQ row to its region path.
        AwsApp.getServerConfig().siteUrl = "https://config.example.org";
        AwsApp.getServerConfig().privacyPolicyUrl = "https://config.example.org/privacy";
        Locale.setDefault(new Locale("ru", "RU"));
        host.tap(main.findViewById(R.id.ivSettings));
        SettingsActivity settings = (SettingsActivity) host.next();
        int[] rows = {R.id.cardFaq, R.id.siteFaq, R.id.privacyFaq};
        String[] addresses = {"https://example.com/ru/faq", "https://config.example.org",
                "https://config.example.org/privacy"};
        for (int i = 0; i < rows.length; i++) {
            host.tap(settings.findViewById(rows[i]));
            assertEquals(addresses[i], nextStarted().getDataString());
        }
    }
}
