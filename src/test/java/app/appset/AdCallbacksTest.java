/*
 * Checks how WorkDatabaseSchema and AppSetHelper behave when each is built around one collaborator
 * and then driven through one or two calls. The collaborators are banner views, native-ad
 * templates, listener bridges, binders, forwarded callbacks, queued executors, handler-posted
 * listeners, ad-info maps, mediation errors, HTML and URL messages, and caption tracks. Each test
 * asserts only what reaches the wrapped object, or what gets logged under the Ads tag. The static
 * Qd.f field is replaced inside one test and restored in finally.
 */
package app.appset;

import static org.junit.Assert.*;

import adapter.AdViewFactory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.View;

import app.schema.WorkDatabaseSchema;

import bridge.AdEventSink;

import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.auth.k_2;

import futures.ResultFuture;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

import media.TrackIdGenerator;

import nativead.NativeAdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import style.*;

import support.AdListenerBridge;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerView() {
        // Each getBannerView call must build a View on the application context. The second call is
        // compared by identity, so reusing one view would fail.
        var schema = new WorkDatabaseSchema(new AdViewFactory(context), 0);
        var banner = (View) schema.getBannerView().unwrap();
        assertSame(context, banner.getContext());
        assertNotSame(banner, schema.getBannerView().unwrap());
    }

    /**
     * The background and the text color share one ColorDrawable, and the size is 10 plus the
     * color. Color 2 gives 12f and color 4 gives 14f, so the slots stay distinguishable.
     */
    private static TextStyle text(int color, FontStyle font) {
        var t = new TextStyle();
        t.background = t.textColor = new ColorDrawable(color);
        t.font = font;
        t.textSize = 10f + color;
        return t;
    }

    /**
     * Lists a style in the order TemplateStyles stores a slot: background drawable, int color,
     * Typeface, size.
     */
    private static List<Object> parts(TextStyle t) {
        return Arrays.asList(t.background, t.textColor.getColor(), t.font.typeface(), t.textSize);
    }

    @Test
    public void nativeAd() {
        var style = new TemplateStyle();
        style.mainBackground = new ColorDrawable(1);
        style.firstTextStyle = text(2, FontStyle.BOLD);
        // Both an empty TextStyle in the second slot and no third slot at all must leave those
        // TemplateStyles fields null. They are checked as eight nulls.
        style.secondTextStyle = new TextStyle();
        style.fourthTextStyle = text(4, FontStyle.ITALIC);
        var sink = new AdEventSink();
        // 5 is the key the sink must record the loaded ad under, as the Map.of(5, "info") check
        // shows.
        var controller = new NativeAdController(5, context, style, sink);
        var schema = new WorkDatabaseSchema(controller);
        var ad = new Kb("info");
        // Delivering the ad must set it on the template view, attach a listener bound to this
        // controller and sink, and record "info".
        schema.d(ad);
        var view = controller.templateView;
        var s = view.styles;
        assertSame(style.mainBackground, s.mainBackground);
        assertEquals(parts(style.firstTextStyle), Arrays.asList(s.firstBackground, s.firstTextColor, s.firstTypeface, s.firstTextSize));
        assertEquals(Collections.nCopies(8, null), Arrays.asList(s.secondBackground, s.secondTextColor, s.secondTypeface, s.secondTextSize, s.thirdBackground, s.thirdTextColor, s.thirdTypeface, s.thirdTextSize));
        assertEquals(parts(style.fourthTextStyle), Arrays.asList(s.fourthBackground, s.fourthTextColor, s.fourthTypeface, s.fourthTextSize));
        assertSame(ad, view.nativeAd);
        var listener = (k_2) ad.listener;
        assertSame(controller, listener.controller);
        assertSame(sink, listener.eventSink);
        assertEquals(Map.of(5, "info"), sink.loadedAds);

        // Once the weak target is cleared, a later ad must be ignored and given no listener.
        schema.target = new WeakReference<>(null);
        var late = new Kb("late");
        schema.d(late);
        assertNull(late.listener);
    }

    @Test
    public void listenerBridge() {
        var bridge = new AdListenerBridge();
        var schema = new WorkDatabaseSchema(bridge, 0);
        // The first call runs with no listener set and must not fail. Only the second call reaches
        // the counter, so the count is 1.
        schema.s("", 0, "", false);
        int[] calls = {0};
        bridge.listener = () -> calls[0]++;
        schema.s("", 0, "", false);
        assertEquals(1, calls[0]);
    }

    @Test
    public void binderCall() {
        List<String> got = new ArrayList<>();
        var holder = new dp();
        // The fake binder enforces the interface token "O7" and then records the code, the first
        // int and a string. "1:1:x" therefore means code 1, int 1 and the argument's "x".
        holder.d = new O7(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("O7");
                return got.add(code + ":" + data.readInt() + ":" + data.readString());
            }
        });
        var arg = new N7();
        arg.a = "x";
        new AppSetHelper(holder, 0, arg).invoke();
        assertEquals(List.of("1:1:x"), got);
    }

    @Test
    public void callbackForwarding() {
        List<Object> log = new ArrayList<>();
        var saved = Qd.f;
        // The replacement logs "f" before running its Runnable. The expected log shows that order
        // for both the value and the error: runner first, then the Dh lambda, then the forwarded
        // item.
        Qd.f = r -> { log.add("f"); r.run(); };
        try {
            var helper = new AppSetHelper(new qz() {
                public void h(Object v) { log.add(v); }
                public void r(Throwable e) { log.add(e); }
            }, 0, (Dh) () -> log.add("dh"));
            var value = new wh();
            var error = new Throwable();
            helper.h(value);
            helper.r(error);
            assertEquals(List.of("f", "dh", value, "f", "dh", error), log);
        } finally {
            // Restored in finally, so other tests see the original field even when an assertion
            // fails.
            Qd.f = saved;
        }
    }

    @Test
    public void requestAsync() {
        List<Runnable> tasks = new ArrayList<>();
        Object[] outcome = new Object[1];
        // The executor only queues commands, so the test runs them by hand. After the first
        // command the consumer still has nothing, and only the second delivers "v".
        new AppSetHelper((co) () -> "v", 0, new Pd() {
            public void execute(Runnable command) {
                tasks.add(command);
            }
        }).requestAsync(o -> outcome[0] = o);
        tasks.remove(0).run();
        assertNull(outcome[0]);
        tasks.remove(0).run();
        assertEquals("v", outcome[0]);
    }

    @Test
    public void listeners() throws Exception {
        var source = new yH();
        var data = new dJ();
        List<Object> parts = new ArrayList<>();
        // l must hand the constructor's two arguments to the callback, in that order.
        new AppSetHelper(source, 0, data).l((zH) (s, d) -> parts.addAll(List.of(s, d)));
        assertEquals(List.of(source, data), parts);

        var me = Thread.currentThread();
        var event = new ij();
        List<Thread> got = new CopyOnWriteArrayList<>();
        kJ listener = e -> got.add(e == event ? Thread.currentThread() : null);
        // Three handlers: the test thread's own looper, a running HandlerThread, and the looper of
        // a thread that called prepare and then ended without looping.
        var live = new HandlerThread("live");
        live.start();
        Looper[] dead = new Looper[1];
        var ended = new Thread(() -> { Looper.prepare(); dead[0] = Looper.myLooper(); });
        ended.start();
        ended.join();
        var deadHandler = new Handler(dead[0]);
        var listeners = List.of(new jJ(new Handler(Looper.myLooper()), listener), new jJ(new Handler(live.getLooper()), listener), new jJ(deadHandler, listener));
        // got.get(0) is read right away, so the listener whose handler belongs to the calling
        // thread must run synchronously, ahead of the HandlerThread's call.
        new AppSetHelper(null, 0, new CopyOnWriteArrayList<>(listeners)).notifyListeners(event);
        assertSame(me, got.get(0));
        // quitSafely still delivers messages already due, so after join the live thread's call is
        // recorded. The dead looper's handler must hold no message with what 0.
        live.quitSafely();
        live.join();
        assertEquals(List.of(me, live), got);
        assertFalse(deadHandler.hasMessages(0));
    }

    @Test
    public void adInfo() {
        List<Runnable> tasks = new ArrayList<>();
        // Work scheduled through the constructor argument is captured in tasks instead of being
        // run.
        var helper = new AppSetHelper(new um(tasks::add));
        // Puts with an empty key or an empty value must be dropped, so only request_id survives
        // these three.
        helper.putIfNotEmpty("", "v");
        helper.putIfNotEmpty("k", "");
        helper.putIfNotEmpty("request_id", "old");
        var info = new ft();
        info.w = "a";
        info.b = "BANNER";
        // addAdInfo must add aai "a" and ad_format in lower case, so "BANNER" becomes "banner",
        // and it must keep the earlier request_id.
        helper.addAdInfo(info);
        assertEquals(Map.of("request_id", "old", "aai", "a", "ad_format", "banner"), helper.primary);
        // runInBackground must queue exactly one task whose field a is this helper.
        helper.runInBackground();
        assertSame(helper, ((tm) tasks.remove(0)).a);
        assertTrue(tasks.isEmpty());
    }

    @Test
    public void mediationFailure() {
        List<String> calls = new ArrayList<>();
        var boom = new RemoteException();
        var adapter = new gb();
        adapter.k = new Object();
        var helper = new AppSetHelper(new Wa() {
            public void N0(String e) { calls.add(e); }
            // F2 throws only once calls already holds more than three entries. The first u call
            // adds three entries, including B3. The second reaches five at F2 and throws, so no
            // second B3 is added.
            public void F2(String m, int c) throws RemoteException {
                calls.add(m + c);
                if (calls.size() > 3) throw boom;
            }
            public void B(int c) { calls.add("B" + c); }
        }, 0, adapter);
        var error = new ln(3, "msg", "dom");
        helper.u(error);
        helper.u(error);
        assertEquals(List.of("dom 3: msg", "msg3", "B3", "dom 3: msg", "msg3"), calls);
        // The thrown RemoteException must be logged under the Ads tag, not propagated out of u.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.throwable == boom));
    }

    @Test
    public void htmlLoadedAndFailedUrl() {
        var sk = new Sk();
        List<Map> sent = new ArrayList<>();
        sk.b = sent::add;
        // The s call must send exactly one message, htmlLoaded, carrying the given map's entries.
        new AppSetHelper(sk, 0, Map.of("id", "7")).s("", 0, "", false);
        assertEquals(List.of(Map.of("messageType", "htmlLoaded", "id", "7")), sent);

        var future = new ResultFuture();
        // A failure passed to o must log the URL and the message under Ads and complete the future
        // with null. got starts as the future itself, so reading null afterwards proves the
        // listener ran.
        new AppSetHelper("http://x", 0, future).o(new I3("boom"));
        Object[] got = {future};
        future.addListener(() -> got[0] = future.get(), Runnable::run);
        assertNull(got[0]);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Failed to load URL: http://x\nboom")));
    }

    /**
     * Builds a test format for a MIME type with field values derived from n, so inputs 1 and 2
     * stay distinguishable in the outputs.
     */
    private static p_2 format(String mime, int n) {
        var b = new oK();
        b.f(mime);
        b.e = n;
        b.d = "d" + n;
        b.F = n + 10;
        b.o = List.of(n);
        return new p_2(b);
    }

    private static final int ID = 1195456820;

    /**
     * Packs 10 big-endian bytes: a 4-byte start value, a 4-byte id, one type byte and a final
     * payload byte 7.
     */
    private static Fn caption(int start, int id, int type) {
        return new Fn(ByteBuffer.allocate(10).putInt(start).putInt(id).put((byte) type).put((byte) 7).array());
    }

    @Test
    public void closedCaptions() {
        List<p_2> formats = List.of(format("application/cea-608", 1), format("application/cea-708", 2));
        var helper = new AppSetHelper(formats);
        // createTracks must make one output per format, with id i, type 3, field a set to "" + i,
        // and the other listed fields copied from the input.
        helper.createTracks(new G_2(), new TrackIdGenerator());
        a0_2[] out = (a0_2[]) helper.secondary;
        for (int i = 0; i < 2; i++) {
            p_2 in = formats.get(i);
            p_2 f = out[i].format;
            assertEquals(List.of(i, 3, "" + i, in.m, in.e, in.d, in.G, in.p), List.of(out[i].id, out[i].type, f.a, f.m, f.e, f.d, f.G, f.p));
        }
        // This sample matches every expected value, so it must reach each output with time 5 and
        // payload {7}.
        helper.consume(5, caption(434, ID, 3));
        var tooShort = new Fn(Arrays.copyOf(caption(434, ID, 3).a, 8));
        // Each of these changes the start, the id or the type, or is cut to 8 bytes, and each must
        // be ignored. The time therefore stays 5 rather than 6.
        List.of(caption(435, ID, 3), caption(434, ID + 1, 3), caption(434, ID, 4), tooShort).forEach(f -> helper.consume(6, f));
        for (a0_2 o : out) {
            assertEquals(5, o.timeUs);
            assertArrayEquals(new byte[] {7}, o.sample);
        }
        // A MIME type other than the two caption types must be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new AppSetHelper(List.of(format("text/vtt", 0))).createTracks(new G_2(), new TrackIdGenerator()));
    }
}
