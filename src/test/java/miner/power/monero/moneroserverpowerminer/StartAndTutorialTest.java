/*
 * Robolectric tests for the first launch, in which the main screen opens the AuthActivity
 * tutorial. They drive its pager with the arrow clicks, the Done view, the privacy check box and
 * the privacy link, then check pages, visibilities, the first-launch flag and started intents.
 * Each test gets a fresh Host that is closed afterwards. Page changes are animated, so the tests
 * idle the Host for a second after each arrow click before reading the page.
 */
package miner.power.monero.moneroserverpowerminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.helper.AppPreferenceManager;
import miner.power.monero.moneroserverpowerminer.tutorial.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndTutorialTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * On a first launch the screen that is started next must be the tutorial. The cast fails if it
     * is not.
     */
    private AuthActivity openTutorial() {
        assertTrue(host.launch() instanceof MainActivity);
        return (AuthActivity) host.next();
    }

    /**
     * Feeds a single ACTION_DOWN at (10, 10) to the pager. Its onTouchEvent result, whether the
     * pager takes the touch, is used to mean that swiping is allowed.
     */
    private static boolean swipes(AuthActivity tutorial) {
        long now = SystemClock.uptimeMillis();
        return tutorial.mViewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void firstLaunchOpensTheTutorialWhoseDoneReturnsToTheMainScreenForGood() {
        AuthActivity tutorial = openTutorial();
        assertEquals(0, tutorial.mViewPager.getCurrentItem());

        tutorial.ivRight.performClick();
        // One second of idling lets the page scroll finish before the next click.
        host.idle(Duration.ofSeconds(1));
        tutorial.ivRight.performClick();
        host.idle(Duration.ofSeconds(1));
        // Two clicks from page 0 reach page 2, the last page, where Done takes the place of the
        // right arrow.
        assertEquals(2, tutorial.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, tutorial.tvDone.getVisibility());
        assertEquals(View.GONE, tutorial.ivRight.getVisibility());

        // Done must clear the first-launch flag, finish the tutorial and start MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP.
        tutorial.tvDone.performClick();
        assertFalse(AppPreferenceManager.getInstance().getIsFirstLaunch());
        assertTrue(tutorial.isFinishing());
        Intent back = shadowOf(tutorial).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(host.next() instanceof MainActivity);

        // On a second launch nothing further is started, so the tutorial is shown only on the
        // first launch.
        host.launch();
        assertNull(host.next());
    }

    @Test
    public void privacyBoxGatesTheRightArrowAndSwiping() {
        AuthActivity tutorial = openTutorial();
        CheckBox privacy = tutorial.findViewById(R.id.cbPrivacy);
        // The box starts checked, and the arrow and swiping are allowed.
        assertTrue(privacy.isChecked());
        assertTrue(tutorial.ivRight.isEnabled());
        assertTrue(swipes(tutorial));

        // Unchecking disables both the right arrow and swiping, and checking again restores both.
        privacy.performClick();
        assertFalse(tutorial.ivRight.isEnabled());
        assertFalse(swipes(tutorial));

        privacy.performClick();
        assertTrue(tutorial.ivRight.isEnabled());
        assertTrue(swipes(tutorial));
    }

    @Test
    public void privacyLinkOpensThePrivacyPolicy() {
        AuthActivity tutorial = openTutorial();
        TextView agree = tutorial.findViewById(R.id.tvAgree);
        Spanned text = (Spanned) agree.getText();
        // The first ClickableSpan in the agreement text is clicked directly, as a tap on the link
        // would do.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agree);

        Intent view = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(host.app().getString(R.string.privacy_url), view.getDataString());
    }

    @Test
    public void leftArrowGoesBackAndHidesOnTheFirstPage() {
        AuthActivity tutorial = openTutorial();
        // The left arrow is hidden on page 0, shown on page 1, and hidden again after going back
        // to page 0.
        assertEquals(View.GONE, tutorial.ivLeft.getVisibility());
        tutorial.ivRight.performClick();
        host.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, tutorial.ivLeft.getVisibility());

        tutorial.ivLeft.performClick();
        host.idle(Duration.ofSeconds(1));
        assertEquals(0, tutorial.mViewPager.getCurrentItem());
        assertEquals(View.GONE, tutorial.ivLeft.getVisibility());
    }
}
