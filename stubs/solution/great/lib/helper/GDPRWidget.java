// Stand-in for the consent library's settings widget, which no registry serves: adds nothing.
package solution.great.lib.helper;

import android.widget.FrameLayout;

public class GDPRWidget {

    public static GDPRWidget create(FrameLayout container) {
        return new GDPRWidget();
    }

    public void build() {
    }
}
