/*
 * queryTextActions has to run before processTextAction, which accepts only ids found by a query.
 * Each started request gets its own request code mapped to the caller's MethodResult;
 * onActivityResult removes and answers that entry, so a given request is answered at most once.
 */
package processtext;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Map;

import plugin.MethodResult;

/**
 * Lists the activities that process plain text and starts one for a result from the bound
 * Activity; the hosting activity hands the result back through onActivityResult.
 */
public class ProcessTextHandler {
    public final PackageManager packageManager;
    public Activity activity;
    /**
     * Keyed by activity class name; a new query overwrites matching entries but keeps ones it no
     * longer returns.
     */
    private final Map<String, ResolveInfo> textActions = new HashMap<>();
    private final Map<Integer, MethodResult> pendingResults = new HashMap<>();
    /**
     * Grows by one per request, so the first request uses code 1 and the next 2.
     */
    private int nextRequestCode = 1;

    public ProcessTextHandler(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public Map<String, String> queryTextActions() {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        Map<String, String> labels = new HashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            textActions.put(info.activityInfo.name, info);
            labels.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
        }
        return labels;
    }

    public void processTextAction(String id, String text, boolean readOnly, MethodResult result) {
        // Both checks throw without using result, before any request code is taken.
        if (activity == null) {
            throw new IllegalStateException("ProcessText needs a bound Activity");
        }
        ResolveInfo info = textActions.get(id);
        if (info == null) {
            throw new IllegalStateException("No text processing activity " + id);
        }
        int requestCode = nextRequestCode++;
        pendingResults.put(requestCode, result);
        // setClassName targets the chosen activity directly; the read-only extra tells it whether
        // the text may be replaced.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT)
            .setClassName(info.activityInfo.packageName, info.activityInfo.name)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Answers the pending call with the returned text; false when the request is not one of these.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodResult result = pendingResults.remove(requestCode);
        if (result == null) {
            return false;
        }
        // A cancelled result or missing data is still answered, with null; for example,
        // RESULT_CANCELED gives success(null).
        result.success(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
        return true;
    }
}
