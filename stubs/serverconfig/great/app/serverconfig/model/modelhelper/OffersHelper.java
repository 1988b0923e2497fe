// Stand-in for the remote config library's offer bookkeeping, whose server can't be had: counts
// the shows of an offer and keeps its state in the config's offer list.
package serverconfig.great.app.serverconfig.model.modelhelper;

import java.util.List;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;

public class OffersHelper {

    public static void notifyShown(Offer offer) {
        offer.shownCount++;
        update(offer);
    }

    public static void update(Offer offer) {
        List<Offer> offers = AwsApp.getOffers();
        for (int i = 0; i < offers.size(); i++) {
            if (offers.get(i).url.equals(offer.url)) {
                offers.set(i, offer);
            }
        }
    }
}
