// Stand-in for the remote config and offers library, whose server can't be had: holds the server
// config and the offers, empty until a caller fills them as the server would.
package serverconfig.great.app.serverconfig;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.ServerConfig;

public class AwsApp {
    private static Context context;
    private static LibConfigs libConfigs;
    private static final ServerConfig serverConfig = new ServerConfig();
    private static final List<Offer> offers = new ArrayList<>();

    static void init(Context context, LibConfigs libConfigs) {
        AwsApp.context = context.getApplicationContext();
        AwsApp.libConfigs = libConfigs;
    }

    public static Context getContext() {
        return context;
    }

    public static ServerConfig getServerConfig() {
        return serverConfig;
    }

    public static List<Offer> getOffers() {
        return offers;
    }

    public static LibConfigs getLibConfigs() {
        return libConfigs;
    }
}
