/*
 * Holds a Context and converts locale strings to Locale objects.
 */
package localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    // Reads "en-US" and "en_US" alike.
    public static Locale localeFromString(String localeString) {
        // A malformed tag does not throw; forLanguageTag keeps whatever parses, which can be an
        // empty Locale.
        return Locale.forLanguageTag(localeString.replace('_', '-'));
    }
}
