// Stand-in for the remote config library's region helper, which no registry serves: the region
// comes from the default locale.
package serverconfig.great.app.serverconfig.helper;

import java.util.Locale;

public class LocalHelper {

    public static boolean isRuRegion() {
        Locale locale = Locale.getDefault();
        return "ru".equals(locale.getLanguage()) || "RU".equals(locale.getCountry());
    }
}
