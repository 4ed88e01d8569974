package style;

import android.graphics.Typeface;

/**
 * Order matters: typeface() passes ordinal() as the Typeface style.
 */
public enum FontStyle {
    NORMAL,
    BOLD,
    ITALIC;

    // The constants follow Typeface's own styles: 0 normal, 1 bold, 2 italic.
    public Typeface typeface() {
        return Typeface.defaultFromStyle(ordinal());
    }
}
