/*
 * Styling for a native ad template: the template with its layout resource, a main background and
 * four text styles. All of these stay unset except the template, which defaults to NATIVE.
 */
package style;

import android.graphics.drawable.ColorDrawable;

import app.program.R;

public class TemplateStyle {
    public enum Template {
        NATIVE(R.layout.native_template);

        public final int layoutId;

        Template(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    public Template template = Template.NATIVE;
    public ColorDrawable mainBackground;
    public TextStyle firstTextStyle;
    public TextStyle secondTextStyle;
    public TextStyle thirdTextStyle;
    public TextStyle fourthTextStyle;
}
