/*
 * Tests a messenger built over DartEngine and DartMessenger, which the engine drives as if Dart
 * were on the other side. The engine records each outgoing message in sent. It records each answer
 * to a Dart message in answers, keyed by the reply id that sendFromDart returns. The tests cover
 * binary sends and replies, channel listeners, listeners on a task queue, and method channels
 * named flutter/navigation, flutter/scribe, flutter/system and flutter/platform. They also cover
 * the static parsers behind the platform channel, reply encoding through a channel codec, and what
 * an EngineBinding does to a registered callback. Method calls from Dart are JSON objects; a
 * "[null]" answer carries a null result, and an error answer is an array starting with "error".
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.appset.AppSetHelper;
import app.schema.WorkDatabaseSchema;

import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.od;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messaging.BinaryMessenger;
import messaging.MessageCodec;
import messaging.MethodChannel;
import messaging.MethodCodec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.MessageHandler;
import platform.SystemUiOverlay;

import plugin.MethodResult;

import style.SystemBarStyle;

import support.DispatchCallback;
import support.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelsTest {
    private final DartEngine engine = new DartEngine();
    private final DartMessenger dartMessenger = new DartMessenger(engine);
    /**
     * The cast to Object selects the constructor overload that takes an Object, here with kind 0.
     */
    private final WorkDatabaseSchema messenger = new WorkDatabaseSchema((Object) dartMessenger, 0);

    private static ByteBuffer utf8(String text) {
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Decoding consumes the buffer's remaining bytes. A null buffer stays null, so an empty answer
     * compares as null.
     */
    private static String text(ByteBuffer buffer) {
        return buffer == null ? null : StandardCharsets.UTF_8.decode(buffer).toString();
    }

    /**
     * Sends {"method": ..., "args": ...} as UTF-8 and returns the recorded answer as text. The
     * containsKey check separates a call that got an empty (null) answer from one that was never
     * answered at all.
     */
    private String callFromDart(String channel, String method, Object args) throws Exception {
        JSONObject call = new JSONObject().put("method", method).put("args", args);
        int replyId = engine.sendFromDart(channel, utf8(call.toString()));
        assertTrue(engine.answers.containsKey(replyId));
        return text(engine.answers.get(replyId));
    }

    @Test
    public void binaryMessagesReachTheEngineAndDartAnswers() {
        messenger.sendBinaryMessage("c", utf8("ping"));
        assertEquals("c", engine.sent.get(0).channel());
        assertEquals("ping", text(engine.sent.get(0).data()));
        // A one-way send is recorded with reply id 0.
        assertEquals(0, engine.sent.get(0).replyId());
        String[] reply = new String[1];
        // The reply callback fires only once the engine answers the reply id recorded for this
        // second sent message.
        messenger.sendBinaryMessageWithReply("c", utf8("ask"), bytes -> reply[0] = text(bytes));
        engine.answer(engine.sent.get(1).replyId(), utf8("pong"));
        assertEquals("pong", reply[0]);
    }

    @Test
    public void aRegisteredListenerAnswersDartUntilRemoved() {
        // A listener registered on "c" answers Dart's message. Registering null on the same
        // channel removes it. After that Dart still gets an answer, but its body is null.
        messenger.sendPlatformMessage("c", (message, reply) -> reply.reply(utf8("got " + text(message))));
        int replyId = engine.sendFromDart("c", utf8("hi"));
        assertEquals("got hi", text(engine.answers.get(replyId)));
        messenger.sendPlatformMessage("c", null);
        replyId = engine.sendFromDart("c", utf8("hi"));
        assertTrue(engine.answers.containsKey(replyId));
        assertNull(engine.answers.get(replyId));
    }

    @Test
    public void aListenerWithATaskQueueRunsOnTheQueueThread() throws Exception {
        Thread[] ran = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        // The listener is tied to the queue from createDefaultChannel, so it runs off the test
        // thread. The latch waits up to five seconds for it before the threads are compared.
        messenger.sendPlatformMessageWithCallback("c", (message, reply) -> {
            ran[0] = Thread.currentThread();
            done.countDown();
        }, messenger.createDefaultChannel());
        engine.sendFromDart("c", utf8("hi"));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), ran[0]);
    }

    @Test
    public void navigationScribeAndSystemChannels() throws Exception {
        // Building the object with a BinaryMessenger and kind 0 registers a MethodChannel on
        // flutter/navigation. That is why the pushRoute call right after it is answered.
        WorkDatabaseSchema navigation = new WorkDatabaseSchema((BinaryMessenger) messenger, 0);
        assertEquals("[null]", callFromDart("flutter/navigation", "pushRoute", "/x"));
        assertEquals("flutter/navigation", ((MethodChannel) navigation.target).name);
        // Kind 22 leaves target null, and a call on flutter/scribe gets a null answer.
        WorkDatabaseSchema scribe = new WorkDatabaseSchema((BinaryMessenger) messenger, 22);
        assertNull(scribe.target);
        assertNull(callFromDart("flutter/scribe", "Scribe.isFeatureAvailable", null));
        // Kind 23 makes an od target named flutter/system whose codec field n is
        // MessageCodec.INSTANCE.
        od system = (od) new WorkDatabaseSchema((BinaryMessenger) messenger, 23).target;
        assertEquals("flutter/system", system.name);
        assertSame(MessageCodec.INSTANCE, system.n);
    }

    @Test
    public void platformChannelSetsOrientation() throws Exception {
        AppSetHelper platform = new AppSetHelper((BinaryMessenger) messenger);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The platform handler acts on whatever Activity is stored in secondary, so it has to be
        // set before Dart calls in.
        platform.secondary = activity;
        String method = "SystemChrome.setPreferredOrientations";
        assertEquals("[null]", callFromDart("flutter/platform", method, new JSONArray().put("DeviceOrientation.portraitUp")));
        // portraitUp leads to requested orientation 1. The two-entry list that starts with
        // landscapeLeft leads to 0.
        assertEquals(1, activity.getRequestedOrientation());
        callFromDart("flutter/platform", method, new JSONArray().put("DeviceOrientation.landscapeLeft").put("DeviceOrientation.portraitUp"));
        assertEquals(0, activity.getRequestedOrientation());
        String error = callFromDart("flutter/platform", method, new JSONArray().put("DeviceOrientation.sideways"));
        // An unknown orientation name comes back as an error answer, and the orientation set by
        // the earlier call stays 0.
        assertTrue(error, error.startsWith("[\"error\",\"No such DeviceOrientation: DeviceOrientation.sideways\""));
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void platformChannelReachesTheWindow() throws Exception {
        AppSetHelper platform = new AppSetHelper((BinaryMessenger) messenger);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        platform.secondary = activity;
        View decor = activity.getWindow().getDecorView();
        assertEquals("[null]", callFromDart("flutter/platform", "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky"));
        // The mask keeps only the IMMERSIVE_STICKY bit, so other flags on the decor view don't
        // affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        callFromDart("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("SystemUiOverlay.top"));
        // With only the top overlay enabled, the navigation bar is hidden and the status bar is
        // not. Of the two masked flags, only HIDE_NAVIGATION may be set.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        callFromDart("flutter/platform", "SystemChrome.setSystemUIOverlayStyle", new JSONObject().put("statusBarColor", -16711936));
        // The color int arrives unchanged as the window's status bar color.
        assertEquals(-16711936, activity.getWindow().getStatusBarColor());
        // A method name the platform handler does not know gets a null answer.
        assertNull(callFromDart("flutter/platform", "SystemChrome.unknown", null));
    }

    /**
     * A functional interface whose run may throw checked exceptions, so the parser calls fit in a
     * lambda.
     */
    private interface Parse {
        Object run() throws Exception;
    }

    /**
     * Passes only when the call throws NoSuchFieldException. Any other exception fails the
     * instanceof check, and a normal return throws AssertionError("accepted").
     */
    private static void assertRefused(Parse parse) {
        try {
            parse.run();
        } catch (Exception e) {
            assertTrue(e instanceof NoSuchFieldException);
            return;
        }
        throw new AssertionError("accepted");
    }

    @Test
    public void parseMethods() throws Exception {
        // The parsers are called with a null first argument. An empty list gives -1, portraitUp
        // with portraitDown gives 12, and all four orientations give 13.
        assertEquals(-1, AppSetHelper.parseOrientation(null, new JSONArray()));
        assertEquals(12, AppSetHelper.parseOrientation(null, new JSONArray("[\"DeviceOrientation.portraitUp\",\"DeviceOrientation.portraitDown\"]")));
        assertEquals(13, AppSetHelper.parseOrientation(null, new JSONArray("[\"DeviceOrientation.portraitUp\",\"DeviceOrientation.portraitDown\",\"DeviceOrientation.landscapeLeft\",\"DeviceOrientation.landscapeRight\"]")));
        // The result keeps the input order, so bottom comes before top.
        assertEquals(Arrays.asList(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS),
            AppSetHelper.parseSystemUiOverlays(null, new JSONArray("[\"SystemUiOverlay.bottom\",\"SystemUiOverlay.top\"]")));
        assertRefused(() -> AppSetHelper.parseSystemUiOverlays(null, new JSONArray("[\"SystemUiOverlay.left\"]")));
        String[] modes = {"SystemUiMode.leanBack", "SystemUiMode.immersive", "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge"};
        // The modes map to 1 through 4 in the listed order; for example, immersiveSticky at index
        // 2 gives 3.
        for (int i = 0; i < 4; i++) {
            assertEquals(i + 1, AppSetHelper.parseSystemUiMode(null, modes[i]));
        }
        assertRefused(() -> AppSetHelper.parseSystemUiMode(null, "SystemUiMode.dim"));
        assertRefused(() -> AppSetHelper.parseSystemUiMode(null, null));
        // An empty style object leaves the colors and navigationBarContrastEnforced null and the
        // brightness 0. Brightness.dark gives 2.
        SystemBarStyle empty = AppSetHelper.parseSystemBarStyle(null, new JSONObject());
        assertNull(empty.statusBarColor);
        assertNull(empty.navigationBarContrastEnforced);
        assertEquals(0, empty.statusBarIconBrightness);
        assertEquals(2, AppSetHelper.parseSystemBarStyle(null, new JSONObject("{\"systemNavigationBarIconBrightness\":\"Brightness.dark\"}")).navigationBarIconBrightness);
    }

    @Test
    public void replyEncodesWithTheChannelCodec() {
        String[] sent = new String[1];
        MessageHandler handler = new MessageHandler(new od(messenger, "c", MessageCodec.INSTANCE, null, 0, false));
        // The reply encodes each value with the od channel's MessageCodec before handing the bytes
        // to the BinaryReply. A string becomes a JSON string, and a map becomes a JSON object.
        AppSetHelper reply = new AppSetHelper((messaging.BinaryReply) bytes -> sent[0] = text(bytes), 5, handler);
        reply.reply("hi");
        assertEquals("\"hi\"", sent[0]);
        reply.reply(Map.of("a", 1));
        assertEquals("{\"a\":1}", sent[0]);
    }

    @Test
    public void engineBindingTakesOverTheCallback() throws Exception {
        DispatchCallback callback = new DispatchCallback(new MethodChannel(messenger, "c", MethodCodec.INSTANCE), 0);
        // Dispatcher(21) answers method "m" with a null result, which Dart sees as "[null]".
        callback.handler = new Dispatcher(21);
        messenger.sendPlatformMessage("c", callback);
        assertEquals("[null]", callFromDart("c", "m", null));
        // Once an AppSetHelper is built from an EngineBinding and this callback, the same call
        // gets a null answer instead.
        new AppSetHelper(new EngineBinding(), callback);
        assertNull(callFromDart("c", "m", null));
    }

    @Test
    public void kind18LeavesTheCallUnanswered() {
        // Kind 18 must call none of success, error or notImplemented. Each of them throws
        // AssertionError, so the test passes only if onMethodCall returns without touching the
        // result.
        new WorkDatabaseSchema(new Dispatcher(18), 18).onMethodCall(new ck("m", null), new MethodResult() {
            public void success(Object result) {
                throw new AssertionError();
            }

            public void error(Object details, String code, String message) {
                throw new AssertionError();
            }

            public void notImplemented() {
                throw new AssertionError();
            }
        });
    }
}
