/*
 * Keeps the EditText given at construction in a final field.
 */
package text;

import android.widget.EditText;

public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
