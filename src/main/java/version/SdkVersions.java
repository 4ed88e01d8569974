/*
 * Reports whether the running Android API level is 26 or higher.
 */
package version;

import android.os.Build;

public class SdkVersions {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
