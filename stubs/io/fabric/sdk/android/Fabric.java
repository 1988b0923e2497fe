// Stand-in for the Fabric SDK, which no registry here serves: with() starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
