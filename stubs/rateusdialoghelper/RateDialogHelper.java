// Stand-in for the rate-us dialog library, which no registry serves: counts the app's sessions
// and, once the set number of sessions and days is reached, shows a plain rate dialog one time.
package rateusdialoghelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateDialogHelper {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Builder builder;

    private RateDialogHelper(Builder builder) {
        this.builder = builder;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_dialog_helper", Context.MODE_PRIVATE);
    }

    public static void onNewSession(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit().putInt("sessions", prefs.getInt("sessions", 0) + 1);
        if (!prefs.contains("first_session")) {
            editor.putLong("first_session", System.currentTimeMillis());
        }
        editor.apply();
    }

    public void showRateDialog(final Activity activity) {
        SharedPreferences prefs = prefs(activity);
        long days = (System.currentTimeMillis() - prefs.getLong("first_session", System.currentTimeMillis())) / DAY;
        if (prefs.getBoolean("shown", false) || prefs.getInt("sessions", 0) < builder.sessionAmount
                || days < builder.dayAmount) {
            return;
        }
        prefs.edit().putBoolean("shown", true).apply();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(builder.appName)
                .setMessage("Do you like " + builder.appName + "? Please rate it, or write to " + builder.feedbackEmail)
                .setPositiveButton("Rate", (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(builder.rateColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
    }

    public static class Builder {
        private int cancelColor, rateColor;
        private int dayAmount, sessionAmount;
        private String appName, feedbackEmail;

        public Builder setRatingColorActive(int color) {
            return this;
        }

        public Builder setRatingColorInactive(int color) {
            return this;
        }

        public Builder setTitleAppNameColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setAppName(String name) {
            appName = name;
            return this;
        }

        public Builder setRateColor(int color) {
            rateColor = color;
            return this;
        }

        public Builder setFeedbackEmail(String email) {
            feedbackEmail = email;
            return this;
        }

        public Builder setDayAmount(int days) {
            dayAmount = days;
            return this;
        }

        public Builder setSessionAmount(int sessions) {
            sessionAmount = sessions;
            return this;
        }

        public RateDialogHelper build() {
            return new RateDialogHelper(this);
        }
    }
}
