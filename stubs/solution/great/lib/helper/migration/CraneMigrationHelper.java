// Stand-in for the migration prompt library, which no registry serves: show() prompts nothing and
// keeps the prompt, so that a caller can give the reward through the app's callback.
package solution.great.lib.helper.migration;

import android.app.Activity;

public class CraneMigrationHelper {
    public static CraneMigrationHelper shown;

    public MigrationRewardCallback rewardCallback;

    public static CraneMigrationHelper builder(Activity activity) {
        return new CraneMigrationHelper();
    }

    public CraneMigrationHelper withBonuses(String amount, String currency) {
        return this;
    }

    public CraneMigrationHelper withRewardCallback(MigrationRewardCallback callback) {
        rewardCallback = callback;
        return this;
    }

    public void show() {
        shown = this;
    }

    public interface MigrationRewardCallback {
        void onReward();
    }
}
