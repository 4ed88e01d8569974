/*
 * Optional text styling; each field stays null until set, and getTextSize returns the boxed size
 * as it is.
 */
package style;

import android.graphics.drawable.ColorDrawable;

public class TextStyle {
    public ColorDrawable background;
    public ColorDrawable textColor;
    public FontStyle font;
    public Float textSize;

    public Float getTextSize() {
        return textSize;
    }
}
