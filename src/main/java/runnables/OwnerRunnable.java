package runnables;

import android.content.Context;
import android.content.SharedPreferences;

import app.appset.AppSetHelper;

import java.util.Calendar;

/**
 * Kind 5 is the daily task of the local App Set ID provider: an ID last used over 13 months ago
 * is removed, so the next request makes a new one.
 */
public class OwnerRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public OwnerRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner must be an AppSetHelper whose primary is a Context.
        SharedPreferences preferences = AppSetHelper.getPreferences((Context) ((AppSetHelper) owner).primary);
        Calendar expiry = Calendar.getInstance();
        // The cutoff is thirteen calendar months before now, so its length in days varies.
        expiry.add(Calendar.MONTH, -13);
        // A missing timestamp reads as Long.MAX_VALUE, which is never older than the cutoff, so
        // nothing is removed.
        if (preferences.getLong("app_set_id_last_used_time", Long.MAX_VALUE) < expiry.getTimeInMillis()) {
            // commit writes synchronously, so both keys are gone before run returns.
            preferences.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
        }
    }
}
