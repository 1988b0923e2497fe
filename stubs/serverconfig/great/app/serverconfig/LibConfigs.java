// Stand-in for the remote config library, whose server can't be had: keeps the settings that the
// app builds and hands them to AwsApp.
package serverconfig.great.app.serverconfig;

import android.content.Context;

public class LibConfigs {
    private final String domain;

    private LibConfigs(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public static class Builder {
        private String domain = "";

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setDebugTag(String tag) {
            return this;
        }

        public Builder setShowLogs(boolean showLogs) {
            return this;
        }

        public LibConfigs build(Context context) {
            LibConfigs configs = new LibConfigs(domain);
            AwsApp.init(context, configs);
            return configs;
        }
    }
}
