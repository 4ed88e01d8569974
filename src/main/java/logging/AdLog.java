/*
 * Writes messages to the Android log under one tag at info, warning or error level, the error
 * level with its throwable.
 */
package logging;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
