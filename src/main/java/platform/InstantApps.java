/*
 * Reports an instant app; the SDK check runs first, so older platforms never call isInstantApp.
 */
package platform;

import android.content.Context;

import version.SdkVersions;

public class InstantApps {
    public static boolean isInstantApp(Context context) {
        return SdkVersions.supportsInstantApps() && context.getPackageManager().isInstantApp();
    }
}
