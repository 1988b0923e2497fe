// Stand-in for the ads library's banner, which no registry serves: shows no ad.
package solution.great.lib.helper;

import android.widget.FrameLayout;

public class GreatSmartBanner {

    public static GreatSmartBanner createBanner(FrameLayout container) {
        return new GreatSmartBanner();
    }

    public void onResume() {
    }
}
