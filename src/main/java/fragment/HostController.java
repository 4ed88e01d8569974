/*
 * Pairs a Context with a FragmentManager, both fixed at construction.
 */
package fragment;

import android.content.Context;

public class HostController {
    public final Context context;
    public final FragmentManager manager;

    public HostController(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
    }
}
