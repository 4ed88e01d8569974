/*
 * Holds fragment manager state: launched-fragment records, pending actions, the parent fragment
 * and the host.
 */
package fragment;

import app.appset.AppSetHelper;

import com.google.android.gms.internal.ads.dc;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final dc fragmentStore = new dc();
    public final List<Runnable> pendingActions = new ArrayList<>();
    public final AppSetHelper lifecycleCallbacks = new AppSetHelper(this);
    public Fragment parent;
    public HostController host;

    /**
     * The list is copied and cleared first, so actions queued while these run wait for the next
     * flush and the loop is not disturbed.
     */
    public void flushPending() {
        List<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
