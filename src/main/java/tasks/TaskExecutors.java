/*
 * Exposes one shared MainThreadExecutor instance, created when the class loads.
 */
package tasks;

import executors.MainThreadExecutor;

public class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
