/*
 * Covers the locally stored app set id in AppSetHelper. The id and its last-used time are kept in
 * the app_set_id_storage preferences and shared by every client through one static provider.
 * Running OwnerRunnable kind 5 removes an id unused for 14 months but keeps one unused for 12.
 * await polls a task while idling the main looper, because completion is continued there. The
 * @Before reset of AppSetHelper.instance stops one test's shared provider from leaking into the
 * next.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runnables.OwnerRunnable;

import tasks.ContinuationListener;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = AppSetHelper.getPreferences(app);

    @Before
    public void forgetTheSharedProvider() {
        AppSetHelper.instance = null;
    }

    /**
     * Waits up to 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper so that
     * continuations posted there can run.
     */
    private static Object await(TaskImpl task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.complete; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(task.complete);
        return task.result;
    }

    @Test
    public void clientFallsBackToTheSharedLocalId() throws Exception {
        long before = System.currentTimeMillis();
        AppSetHelper client = new AppSetHelper(app, 1);
        TaskImpl task = client.getAppSetIdInfo();
        // The fallback is continued on the main thread, which this test holds until it idles.
        assertFalse(task.complete);
        String id = (String) await(task);
        assertNotNull(id);
        assertEquals(id, preferences.getString("app_set_id", null));
        long lastUsed = preferences.getLong("app_set_id_last_used_time", 0);
        // The last-used time must be written during this request, between the timestamps taken
        // before and after it.
        assertTrue(before <= lastUsed && lastUsed <= System.currentTimeMillis());
        assertEquals(id, await(client.getAppSetIdInfo()));
        // A new client must reach the same shared helper in secondary, which holds the application
        // in primary, and so return the same id.
        AppSetHelper second = new AppSetHelper(app, 1);
        assertEquals(id, await(second.getAppSetIdInfo()));
        assertSame(client.secondary, second.secondary);
        assertSame(app, ((AppSetHelper) client.secondary).primary);
    }

    @Test
    public void tasksHandTheirOutcomeToListeners() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult("id");
        TaskImpl result = new TaskImpl();
        // Adding a listener after completion does nothing until flushIfComplete runs. Kind 0 then
        // copies the outcome, and Runnable::run makes the copy synchronous.
        source.task.listeners.add(new ContinuationListener(Runnable::run, null, result, 0));
        assertFalse(result.complete);
        source.task.flushIfComplete();
        assertEquals("id", result.result);
        TaskCompletionSource failed = new TaskCompletionSource();
        Exception error = new AppSetException("failed");
        failed.setException(error);
        TaskImpl handedOn = new TaskImpl();
        failed.task.listeners.add(new ContinuationListener(Runnable::run, null, handedOn, 0));
        failed.task.flushIfComplete();
        assertSame(error, handedOn.exception);
    }

    @Test
    public void storeLastUsedTimeCommitsToPrivatePreferences() throws Exception {
        AppSetHelper.storeLastUsedTime(app);
        SharedPreferences opened = app.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        // Android returns one SharedPreferences object per file name, so sameness shows that
        // getPreferences opens app_set_id_storage.
        assertSame(opened, preferences);
        assertTrue(System.currentTimeMillis() - opened.getLong("app_set_id_last_used_time", 0) < 5000);
    }

    /**
     * Stores id "old" with a last-used time monthsAgo calendar months back. commit writes
     * synchronously, so the task sees it.
     */
    private void storeId(int monthsAgo) {
        Calendar lastUsed = Calendar.getInstance();
        lastUsed.add(Calendar.MONTH, -monthsAgo);
        preferences.edit().putString("app_set_id", "old").putLong("app_set_id_last_used_time", lastUsed.getTimeInMillis()).commit();
    }

    @Test
    public void dailyTaskRemovesAnIdUnusedForThirteenMonths() throws Exception {
        storeId(14);
        AppSetHelper provider = new AppSetHelper(app, 0);
        // At 14 months the run must delete the stored id, so the next request creates a different
        // one.
        new OwnerRunnable(provider, 5).run();
        assertFalse(preferences.contains("app_set_id"));
        assertNotEquals("old", await(provider.getAppSetIdInfo()));
        // At 12 months the id is kept and returned, so the cutoff lies between 12 and 14 months.
        storeId(12);
        new OwnerRunnable(provider, 5).run();
        assertEquals("old", await(provider.getAppSetIdInfo()));
    }
}
