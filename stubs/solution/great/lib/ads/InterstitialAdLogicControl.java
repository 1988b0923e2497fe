// Stand-in for the ads library's interstitials, which no registry serves: shows no ad.
package solution.great.lib.ads;

public class InterstitialAdLogicControl {

    public static void showOnlyUnityAds() {
    }

    public static void showOnlyAdmob() {
    }
}
