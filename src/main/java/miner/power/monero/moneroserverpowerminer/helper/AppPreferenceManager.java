package miner.power.monero.moneroserverpowerminer.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;

public class AppPreferenceManager {

    //------------------------------------------------- PRIVATE FIELDS -----------------------------------------------

    private final SharedPreferences preferences = PreferenceManager
            .getDefaultSharedPreferences(App.getContext());

    //-------------------------------------------- PRIVATE STATIC FIELDS ---------------------------------------------

    private static AppPreferenceManager instance;

    //------------------------------------------- CONSTRUCTOR --------------------------------------------------------

    private AppPreferenceManager() {
    }

    //---------------------------------------------- PUBLIC METHODS --------------------------------------------------

    public static synchronized AppPreferenceManager getInstance() {
        if (instance == null) instance = new AppPreferenceManager();
        return instance;
    }


    public boolean getIsFirstLaunch() {
        return preferences.getBoolean(getAppContext().getString(R.string.is_first_launch), true);
    }

    public void setLastTextShown(Context context, int pos) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt("text", pos).apply();
    }

    public int getLastTextShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("text", 0);
    }

    public void setLastTimeNotification(long millis) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .edit().putLong("notificationTime", millis).apply();
    }

    public long getLastTimeNotification() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getLong("notificationTime", 0);
    }

    public void setLastRateWidgetShownTime(long millis) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .edit().putLong("jknfjernfewfk", millis).apply();
    }

    public long getLastRateWidgetShownTime() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getLong("jknfjernfewfk", 0);
    }

    public void setNotFirstLaunch() {
        putPreference(getAppContext().getString(R.string.is_first_launch), false);
    }

    public boolean getIsTutorialEveryTime() {
        return preferences.getBoolean(getAppContext().getString(R.string.sp_tutorail), false);
    }

    public void setTutorialEveryTime(boolean everyTime) {
        putPreference(getAppContext().getString(R.string.sp_tutorail), everyTime);
    }

    //---------------------------------------------- PRIVATE METHODS -------------------------------------------------

    private Context getAppContext() {
        return App.getContext();
    }

    private void putPreference(@NonNull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

}
