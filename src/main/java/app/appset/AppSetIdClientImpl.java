package app.appset;

import android.content.Context;

import appsetid.AppSetIdClient;

import availability.ApiAvailability;

import tasks.TaskCompletionSource;
import tasks.TaskImpl;

/**
 * Asks Google Play services for the App Set ID. Without them the task fails at once, and the
 * caller falls back to the app's own ID.
 */
public class AppSetIdClientImpl implements AppSetIdClient {
    public final Context context;
    public final ApiAvailability availability;

    public AppSetIdClientImpl(Context context, ApiAvailability availability) {
        this.context = context;
        this.availability = availability;
    }

    @Override
    public TaskImpl getAppSetIdInfo() {
        TaskCompletionSource source = new TaskCompletionSource();
        if (!availability.isAvailable(context)) {
            // The source fails before the task is returned, so the caller's task already carries
            // this exception.
            source.setException(new AppSetException("Google Play services are not available"));
        }
        return source.task;
    }
}
