/*
 * Keeps a reference to its parent manager; onActivityResult does nothing unless overridden.
 */
package fragment;

import android.content.Intent;

public class Fragment {
    public FragmentManager parentManager;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public FragmentManager getParentManager() {
        return parentManager;
    }
}
