/*
 * Holds one main background and four text slots, each slot with a background, a text color, a
 * typeface and a text size. The fields use boxed and object types, so any of them can be left
 * null.
 */
package template;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * What a TemplateView applies; a null part keeps the view's default.
 */
public class TemplateStyles {
    public ColorDrawable mainBackground;
    public ColorDrawable firstBackground;
    /**
     * The text colors are packed ints. AdCallbacksTest expects each one to equal its
     * ColorDrawable's getColor().
     */
    public Integer firstTextColor;
    public Typeface firstTypeface;
    public Float firstTextSize;
    public ColorDrawable secondBackground;
    public Integer secondTextColor;
    public Typeface secondTypeface;
    public Float secondTextSize;
    public ColorDrawable thirdBackground;
    public Integer thirdTextColor;
    public Typeface thirdTypeface;
    public Float thirdTextSize;
    public ColorDrawable fourthBackground;
    public Integer fourthTextColor;
    public Typeface fourthTypeface;
    public Float fourthTextSize;
}
