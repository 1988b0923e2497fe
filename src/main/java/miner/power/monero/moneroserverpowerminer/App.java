/*
 * Holds process-wide state that every screen reads through static methods: the application
 * context, a main-thread Handler and one shared User. onCreate sets up crash reporting, the UI
 * helper, the server-config and ad libraries, and starts a rating-dialog session, so the other
 * static methods are only usable after it has run. The User is loaded from storage on first
 * request and written back by setCurrentUser and update, so all screens see and change one
 * instance.
 */
package miner.power.monero.moneroserverpowerminer;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.multidex.MultiDexApplication;

import code.junker.JCoder;
import code.junker.JunkProvider;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.model.User;

import rateusdialoghelper.RateDialogHelper;

import serverconfig.great.app.serverconfig.LibConfigs;

import solution.great.lib.GreatSolution;

public class App extends MultiDexApplication {

    private static Context appContext;
    private static User currentUser;
    private static Handler uiHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        appContext = getApplicationContext();
        // The no-argument Handler binds to the looper of the creating thread, which is the main
        // thread in onCreate, so posts through getUIHandler run on the UI thread; BaseActivity
        // relies on this for its notification timer.
        uiHandler = new Handler();
        UIHelper.init(appContext);
        initSdks();
        JunkProvider.f();
        RateDialogHelper.onNewSession(appContext);
    }

    /**
     * LibConfigs is built first because the GreatSolution builder takes it as input; logging is
     * switched off in both.
     */
    private void initSdks() {
        LibConfigs libConfigs = new LibConfigs.Builder()
                .setDomain(JCoder.decode(
                       ""
                ))
                .setDebugTag("ApiTag")
                .setShowLogs(false)
                .build(getApplicationContext());

        GreatSolution.init(new GreatSolution.Builder()
                .setLibConfigs(libConfigs)
                .setLogsEnabled(false)
                .setAdsEvery5Sec(false)
                .build(getApplicationContext()));
    }

    /**
     * Lazy and unsynchronized: the first call creates a User and loads its stored state, and later
     * calls return that same instance until setCurrentUser replaces it.
     */
    public static User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new User();
            currentUser.load();
        }
        return currentUser;
    }

    /**
     * Replaces the shared instance and saves it at once; a null argument throws a
     * NullPointerException at save.
     */
    public static void setCurrentUser(User currentUser) {
        App.currentUser = currentUser;
        App.currentUser.save();
    }

    /**
     * Saves the shared user, first loading it through getCurrentUser if none exists yet.
     */
    public static void update() {
        currentUser = getCurrentUser();
        currentUser.save();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * appContext is only set in onCreate, so calling this earlier throws a NullPointerException.
     */
    public static String getStringById(@StringRes int id) {
        return appContext.getResources().getString(id);
    }

    public static Handler getUIHandler() {
        return uiHandler;
    }
}
