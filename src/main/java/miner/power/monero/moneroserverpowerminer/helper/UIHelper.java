/*
 * Static UI helpers that read resources through the context stored by init, so init must run
 * before getStatusBarHeight or getPixel is called.
 */
package miner.power.monero.moneroserverpowerminer.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UIHelper {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static int getStatusBarHeight() {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // falls back to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getPixel(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.5,
        // which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
