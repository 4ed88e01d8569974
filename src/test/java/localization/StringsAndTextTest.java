/*
 * Drives method-call handlers directly through onMethodCall, recording each outcome in an Answer.
 * The tests cover string lookup through LocalizationPlugin, locale parsing and text processing.
 * For text processing, fake ACTION_PROCESS_TEXT activities are registered in Robolectric's package
 * manager and then queried. One of them is started for a result, and its result is fed back to
 * complete the pending call.
 */
package localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import app.schema.WorkDatabaseSchema;

import com.google.android.gms.internal.ads.Kk;
import com.google.android.gms.internal.ads.ck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import plugin.MethodResult;

import processtext.ProcessTextHandler;

@RunWith(RobolectricTestRunner.class)
public class StringsAndTextTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The value starts as "unanswered" so a test can tell a call that never reported apart from
     * one that succeeded with null. An error is flattened to "code: message".
     */
    private static class Answer implements MethodResult {
        Object value = "unanswered";

        public void success(Object result) {
            value = result;
        }

        public void error(Object details, String code, String message) {
            value = code + ": " + message;
        }

        public void notImplemented() {
            value = "notImplemented";
        }
    }

    /**
     * Reads the value right after onMethodCall returns, so an answer given later still shows
     * "unanswered".
     */
    private static Object call(WorkDatabaseSchema channel, String method, Object args) {
        Answer answer = new Answer();
        channel.onMethodCall(new ck(method, args), answer);
        return answer.value;
    }

    @Test
    public void stringLookup() throws Exception {
        Kk strings = new Kk();
        strings.m = new WorkDatabaseSchema(new LocalizationPlugin(app), 0);
        // The kind 19 channel looks up its handler in strings.m at call time, so clearing m later
        // changes the outcome.
        WorkDatabaseSchema channel = new WorkDatabaseSchema(strings, 19);
        String method = "Localization.getStringResource";
        assertEquals("Program", call(channel, method, new JSONObject("{\"key\":\"app_name\"}")));
        // The expected string is the same whether or not locale "fr" is given.
        assertEquals("Program", call(channel, method, new JSONObject("{\"key\":\"app_name\",\"locale\":\"fr\"}")));
        // An unknown key succeeds with null rather than reporting an error.
        assertEquals(null, call(channel, method, new JSONObject("{\"key\":\"no_such_string\"}")));
        // Without a "key" field, the JSON lookup's failure comes back as an error with code
        // "error" and message "No value for key".
        assertEquals("error: No value for key", call(channel, method, new JSONObject()));
        assertEquals("notImplemented", call(channel, "Localization.other", new JSONObject()));
        strings.m = null;
        // With m cleared, the call leaves the result untouched.
        assertEquals("unanswered", call(channel, method, new JSONObject("{\"key\":\"app_name\"}")));
    }

    @Test
    public void localeFromStringReadsBothSeparators() {
        assertEquals(Locale.US, LocalizationPlugin.localeFromString("en-US"));
        assertEquals(Locale.US, LocalizationPlugin.localeFromString("en_US"));
    }

    /**
     * Registers an activity with the given label, plus a filter for ACTION_PROCESS_TEXT on
     * text/plain in the DEFAULT category, so a query for text-processing activities finds it.
     */
    private void addTextActivity(String name, String label) throws Exception {
        ActivityInfo info = new ActivityInfo();
        info.packageName = app.getPackageName();
        info.name = name;
        info.nonLocalizedLabel = label;
        ComponentName component = new ComponentName(app.getPackageName(), name);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PROCESS_TEXT);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void textProcessing() throws Exception {
        addTextActivity("app.Upper", "Upper");
        addTextActivity("app.Lower", "Lower");
        ProcessTextHandler handler = new ProcessTextHandler(app.getPackageManager());
        // The handler goes in field m of ck with a null name, and the kind 0 channel reads it from
        // there.
        ck holder = new ck(null, handler);
        WorkDatabaseSchema channel = new WorkDatabaseSchema(holder, 0);
        // The query maps each activity's class name to its label.
        assertEquals(Map.of("app.Upper", "Upper", "app.Lower", "Lower"), call(channel, "ProcessText.queryTextActions", null));
        // The arguments are the activity name, the text and the read-only flag. It is a mutable
        // list so the name can be swapped at the end of the test.
        ArrayList args = new ArrayList(Arrays.asList("app.Upper", "text", false));
        // With no Activity set on the handler, processing fails with an error.
        assertEquals("error: ProcessText needs a bound Activity", call(channel, "ProcessText.processTextAction", args));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler.activity = activity;
        Answer answer = new Answer();
        channel.onMethodCall(new ck("ProcessText.processTextAction", args), answer);
        // Robolectric records the started intent and its request code. The code is used below to
        // deliver the result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("app.Upper", started.intent.getComponent().getClassName());
        assertEquals("text", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertEquals(false, started.intent.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true));
        assertEquals("unanswered", answer.value);
        // Feeding that request code back with RESULT_OK and a text extra returns true. It also
        // completes the pending answer with "TEXT".
        assertTrue(handler.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "TEXT")));
        assertEquals("TEXT", answer.value);
        args.set(0, "app.Unknown");
        // An activity name not found in the query gives an error that includes the name.
        assertEquals("error: No text processing activity app.Unknown", call(channel, "ProcessText.processTextAction", args));
        assertEquals("notImplemented", call(channel, "ProcessText.other", null));
    }
}
