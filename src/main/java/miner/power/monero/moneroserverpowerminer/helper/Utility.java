/*
 * Static helpers for the user interface and for sharing, with no state of their own. They tint
 * drawables, views and image views, build the onboarding check-box drawable from app resources,
 * and check whether a network is active. They also open a share chooser with optional referral
 * text and format times, dates, balances and prices. Resource lookups mostly go through the
 * application context from App, while hasInternet and share use the context passed in.
 */
package miner.power.monero.moneroserverpowerminer.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import code.junker.JunkProvider;

import java.util.Calendar;
import java.util.Locale;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;

public class Utility {

    public static final String INTENT_TYPE_TEXT_PLAIN = "text/plain";

    /**
     * mutate() gives this drawable its own state before tinting, so the color filter does not
     * spread to other drawables loaded from the same resource.
     */
    public static void setDrawableColor(Drawable drawable, int color) {
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setDrawableColor(ImageView imageView, int color) {
        imageView.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The view must have a background: getBackground() returns null for a view without one, and
     * the chained mutate() call then throws a NullPointerException.
     */
    public static void setBackgroundColor(View view, int color) {
        view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static Drawable getCheckBoxDrawableOnboarding() {
        // Pairs the unchecked icon with the disabled color and the checked icon with white, all
        // read through the application context.
        return MagicDrawable.createCheckBox(
                App.getContext().getResources().getDrawable(R.drawable.ic_unchecked)
                , App.getContext().getResources().getColor(R.color.disabled_color),
                App.getContext().getResources().getDrawable(R.drawable.ic_checked)
                , App.getContext().getResources().getColor(R.color.white)
        );
    }

    public static boolean hasInternet(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        if (activeNetwork == null) {
            return false;
        } else {
            // A network that is still connecting already counts as having internet, so a true
            // result does not promise that a request will go through yet.
            return activeNetwork.isConnectedOrConnecting();
        }
    }

    public static void share(Context context, boolean ref) {
        JunkProvider.f();
        String text;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // textMiddle is built even when ref is false, so App.getCurrentUser() must not be null
        // either way.
        String textStart = context.getResources().getString(R.string.share_text, App.getContext().getPackageName());
        String textMiddle = context.getResources().getString(R.string.share_text_middle, App.getCurrentUser().refCodeMy);
        String textEnd = context.getResources().getString(R.string.share_text_end);
        // With ref the shared text is start, referral middle, then end; without ref the middle is
        // left out and start and end are joined directly.
        if (ref) {
            text = textStart + textMiddle + textEnd;
        } else {
            text = textStart + textEnd;
        }
        sendIntent.setType(INTENT_TYPE_TEXT_PLAIN);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        String title = App.getContext().getResources().getString(R.string.share_chooser_title);
        // The chooser title also depends on ref, but the chooser always wraps the same plain-text
        // send intent.
        Intent chooserIntent = Intent.createChooser(sendIntent,
                ref ? App.getContext().getResources().getString(R.string.share_chooser_title_with_ref) : title);



        // The chooser starts only if some installed activity accepts a plain-text ACTION_SEND;
        // otherwise the method returns without any feedback.
        if (sendIntent.resolveActivity(App.getContext().getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static String getDate(long timeStamp) {
        // A two-digit year with the day first: a timestamp falling on 5 March 2024 in the device
        // time zone gives "05-03-24".
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeStamp);
        return DateFormat.format("dd-MM-yy", cal).toString();
    }

    public static String formatBalance(float b) {
        return String.format(Constants.FORMAT_BALANCE, b);
    }

    public static String formatBalance(float b, int currency) {
        return String.format(Constants.FORMAT_BALANCE, b);
    }

    public static String formatPrice(float p, int currency) {
        // The cast truncates toward zero, so 12.9 gives "12" and -3.7 gives "-3".
        return String.format("%d", (int) p);
    }
}
