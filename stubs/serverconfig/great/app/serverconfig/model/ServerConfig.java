// Stand-in for the remote config library's config model, whose server can't be had: empty server
// values until a caller sets them.
package serverconfig.great.app.serverconfig.model;

public class ServerConfig {
    public String customPropery1 = "";
    public long timeNoOffers;
    public String siteUrl = "";
    public String privacyPolicyUrl = "";

    public long getTimeNoOffers() {
        return timeNoOffers;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }
}
