package miner.power.monero.moneroserverpowerminer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.helper.AppPreferenceManager;
import miner.power.monero.moneroserverpowerminer.service.ForegroundService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.ServerConfig;

/**
 * The host's part under Robolectric, as Android does it: App is created from the manifest, the
 * launcher activity is resolved from the manifest and started, activities that the app starts are
 * started in turn, and the real ForegroundService is handed to the binding and gets the intents
 * that the app starts it with.
 */
public class Host {
    public final ServiceController<ForegroundService> service;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int startId;

    public Host() {
        resetStatics();
        service = Robolectric.buildService(ForegroundService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), ForegroundService.class), service.get().onBind(null));
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ActivityInfo info = app().getPackageManager().resolveActivity(main, 0).activityInfo;
        return start(main.setClassName(info.packageName, info.name));
    }

    /** A later launch: the tutorial was done before. */
    public MainActivity mainScreen() {
        AppPreferenceManager.getInstance().setNotFirstLaunch();
        return (MainActivity) launch();
    }

    /** Taps a view, then lets the main looper run. */
    public void tap(View view) {
        view.performClick();
        idle();
    }

    /** Starts the next activity that the app asked for; null when it asked for none. */
    public Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (app().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("Not in the manifest: " + intent);
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> below = stack.get(i);
            if (below.get().isFinishing() || clearTop) {
                below.pause().stop().destroy();
                stack.remove(i);
                if (below.get().getClass() == type) clearTop = false;
            } else {
                below.pause().stop();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Runs the main looper for the given time, handing the service each intent it is started
     * with, and draws the screen on top every half second (which moves its scroll animations).
     */
    public void idle(Duration duration) {
        for (long ms = duration.toMillis(); ms > 0; ms -= 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 500)));
            idle();
            if (!stack.isEmpty()) {
                View screen = stack.get(stack.size() - 1).get().getWindow().getDecorView();
                screen.draw(new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()),
                        Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            service.withIntent(intent).startCommand(0, ++startId);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user leaves the top activity for another app for the given time, then comes back. */
    public void away(Duration duration) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        idle(duration);
        top.restart().resume();
        idle();
    }

    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        service.destroy();
    }

    /** The app's statics outlive Robolectric's reset of the application between tests. */
    private static void resetStatics() {
        try {
            for (Field field : new Field[]{App.class.getDeclaredField("currentUser"),
                    AppPreferenceManager.class.getDeclaredField("instance")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AwsApp.getOffers().clear();
        ServerConfig config = AwsApp.getServerConfig();
        config.customPropery1 = "";
        config.timeNoOffers = 0;
        config.siteUrl = "";
        config.privacyPolicyUrl = "";
    }
}
