// Stand-in for the remote config library's preferences, whose server can't be had: the install
// time is stored the first time it is asked for.
package serverconfig.great.app.serverconfig.helper;

import android.content.Context;
import android.content.SharedPreferences;

import serverconfig.great.app.serverconfig.AwsApp;

public class AwsAppPreferenceManager {
    private static AwsAppPreferenceManager instance;

    public static synchronized AwsAppPreferenceManager getInstance() {
        if (instance == null) instance = new AwsAppPreferenceManager();
        return instance;
    }

    public long getTimeInstalled() {
        SharedPreferences prefs = AwsApp.getContext().getSharedPreferences("aws_app", Context.MODE_PRIVATE);
        if (!prefs.contains("time_installed")) {
            prefs.edit().putLong("time_installed", System.currentTimeMillis()).apply();
        }
        return prefs.getLong("time_installed", 0);
    }
}
