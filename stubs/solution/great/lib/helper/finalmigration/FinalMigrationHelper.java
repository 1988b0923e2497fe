// Stand-in for the migration prompt library, which no registry serves: shows no prompt.
package solution.great.lib.helper.finalmigration;

import android.app.Activity;

public class FinalMigrationHelper {

    public static FinalMigrationHelper builder(Activity activity) {
        return new FinalMigrationHelper();
    }

    public void show() {
    }
}
