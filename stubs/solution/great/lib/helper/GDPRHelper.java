// Stand-in for the consent library's dialog, which no registry serves: asks nothing.
package solution.great.lib.helper;

import android.app.Activity;

public class GDPRHelper {

    public static void initConsentAndPrivacyDialog(Activity activity) {
    }
}
