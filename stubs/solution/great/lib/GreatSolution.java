// Stand-in for the ads and consent library, which no registry serves: init starts no ads.
package solution.great.lib;

import android.content.Context;

import serverconfig.great.app.serverconfig.LibConfigs;

public class GreatSolution {

    public static void init(GreatSolution solution) {
    }

    public static class Builder {

        public Builder setLibConfigs(LibConfigs libConfigs) {
            return this;
        }

        public Builder setLogsEnabled(boolean enabled) {
            return this;
        }

        public Builder setAdsEvery5Sec(boolean every5Sec) {
            return this;
        }

        public GreatSolution build(Context context) {
            return new GreatSolution();
        }
    }
}
