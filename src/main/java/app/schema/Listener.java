/*
 * Callbacks for memory trim levels and for an activity's window layout changes.
 */
package app.schema;

import android.app.Activity;

import layout.WindowLayout;

public interface Listener {
    void onTrimMemory(int level);

    void onWindowLayoutChanged(Activity activity, WindowLayout newLayout);
}
