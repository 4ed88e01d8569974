/*
 * Checks adapters that WorkDatabaseSchema and AppSetHelper form around one collaborator each. The
 * collaborators cover tag queries, package lookups, menus, activity results, fragment lifecycle
 * forwarding, pending actions, value emission, window layout callbacks, plugin handlers, dialpad
 * characters and the helpers for field strings and value snapshots. Each test builds the adapter
 * with its target, makes a few calls, and asserts only the effect on that target or the exception
 * thrown.
 */
package app.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import app.appset.AppSetHelper;

import base.Unit;

import control.Switchable;

import executors.MainThreadExecutor;

import fragment.Fragment;
import fragment.FragmentManager;
import fragment.HostController;
import fragment.LaunchedFragmentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import layout.WindowLayout;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import messaging.MethodHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.PluginBinding;

import result.ActivityResult;

import sqlite.Database;

import util.ValueConsumer;

import widget.MenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void queryTagsOffMainThreadAnswersOnlyThatSpecsTags() throws Exception {
        // An in-memory SQLite database, given the schema that the inserts below fill.
        Database d = new Database(SQLiteDatabase.create(null));
        WorkDatabaseSchema.createTables(d);
        // Twenty-four ",0" pieces fill every WorkSpec column after the first value.
        String z = ",0".repeat(24);
        d.execSQL("INSERT INTO WorkSpec VALUES ('w1'" + z + "), ('w2'" + z + ")");
        d.execSQL("INSERT INTO WorkTag VALUES ('a','w1'), ('b','w1'), ('c','w2')");
        AppSetHelper h = new AppSetHelper(d);
        List<Object> out = new ArrayList<>();
        // Both queries run on a separate thread. w1 must give only its tags a and b, not w2's c,
        // and null must give an empty list. The TreeSet ignores order.
        Thread t = new Thread(() -> {
            out.add(new TreeSet<>(h.queryTags("w1")));
            out.add(h.queryTags(null));
        });
        t.start();
        t.join();
        assertEquals(Arrays.asList(new TreeSet<>(Arrays.asList("a", "b")), Arrays.asList()), out);
        // The same call from the test thread, with a Database wrapping null, must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new AppSetHelper(new Database(null)).queryTags("w1"));
        d.database.close();
    }

    @Test
    public void ownPackageIsFoundAndUnknownThrows() throws Exception {
        // Lookups of the app's own package must succeed, and an unknown name must throw
        // NameNotFoundException. The app must not report itself as an instant app.
        WorkDatabaseSchema w = new WorkDatabaseSchema(ctx, 0);
        String p = ctx.getPackageName();
        assertEquals(p, w.getPackageInfo(p, 0).packageName);
        assertEquals(p, w.getApplicationInfo(p, 0).packageName);
        assertThrows(PackageManager.NameNotFoundException.class, () -> w.getPackageInfo("no.such.app", 0));
        assertFalse(w.isCallerInstantApp());
    }

    @Test
    public void submenuCloseClosesRootAndOpenAsksCallback() {
        MenuPresenter p = new MenuPresenter();
        MenuModel root = p.menu = new MenuModel();
        // The submenu sits two levels below root. The callback records root.closed, so root must
        // already be closed when onCloseMenu reports the submenu itself with all true.
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(root, 1), 2);
        List<Object> log = new ArrayList<>();
        p.callback = new MenuCallback() {
            public void onCloseMenu(MenuModel m, boolean all) {
                log.addAll(Arrays.asList(root.closed, m, all));
            }

            public boolean onOpenSubMenu(MenuModel m) {
                return true;
            }
        };
        WorkDatabaseSchema w = new WorkDatabaseSchema(p, 0);
        w.onCloseMenu(sub, true);
        assertEquals(Arrays.asList(true, sub, true), log);
        // Only a submenu is passed to the callback. The root gets false, and so does a submenu
        // once the callback is null.
        assertFalse(w.onOpenSubMenu(root));
        assertTrue(w.onOpenSubMenu(sub));
        p.callback = null;
        assertFalse(w.onOpenSubMenu(sub));
    }

    @Test
    public void resultGoesToOldestLaunchOrIsDropped() {
        FragmentManager m = new FragmentManager();
        List<Object> got = new ArrayList<>();
        m.fragmentStore.fragments.put("a", new Fragment() {
            public void onActivityResult(int rq, int rc, Intent i) {
                got.addAll(Arrays.asList(rq, rc, i));
            }
        });
        // Each result uses up the oldest launch. Result -1 reaches fragment a with request 7.
        // Result 1 is dropped because "gone" has no fragment, and result 2 finds the list empty.
        m.launchedFragments.add(new LaunchedFragmentInfo("a", 7));
        m.launchedFragments.add(new LaunchedFragmentInfo("gone", 8));
        WorkDatabaseSchema w = new WorkDatabaseSchema(m, 0);
        Intent i = new Intent();
        w.onResult(new ActivityResult(-1, i));
        w.onResult(new ActivityResult(1, i));
        assertTrue(m.launchedFragments.isEmpty());
        w.onResult(new ActivityResult(2, i));
        assertEquals(Arrays.asList(7, -1, i), got);
    }

    /**
     * Builds a manager with its own host. When up is given, the parent fragment returns up and
     * logs each lookup in seen.
     */
    private FragmentManager under(FragmentManager up, List<Object> seen) {
        FragmentManager m = new FragmentManager();
        m.host = new HostController(ctx, m);
        m.parent = up == null ? null : new Fragment() {
            public FragmentManager getParentManager() {
                seen.add(up);
                return up;
            }
        };
        return m;
    }

    @Test
    public void lifecycleCallbacksClimbToTheTop() {
        List<Object> seen = new ArrayList<>();
        FragmentManager top = under(null, seen), mid = under(top, seen);
        // These are the callbacks of the lowest manager. Each one must climb the parents, logging
        // mid then top, and must reject a null fragment with a message ending ": f".
        AppSetHelper c = under(mid, seen).lifecycleCallbacks;
        List<BiConsumer<Fragment, Boolean>> calls = Arrays.asList(
            c::onFragmentPreAttached, c::onFragmentAttached, c::onFragmentCreated, c::onFragmentActivityCreated,
            c::onFragmentViewCreated, c::onFragmentStarted, c::onFragmentResumed, c::onFragmentPaused,
            c::onFragmentStopped, (f, r) -> c.onFragmentSaveInstanceState(f, null, r),
            c::onFragmentViewDestroyed, c::onFragmentDestroyed, c::onFragmentDetached);
        for (BiConsumer<Fragment, Boolean> call : calls) {
            seen.clear();
            call.accept(new Fragment(), false);
            assertEquals(Arrays.asList(mid, top), seen);
            assertTrue(assertThrows(NullPointerException.class, () -> call.accept(null, false)).getMessage().endsWith(": f"));
        }
    }

    @Test
    public void flushKeysRunsPendingActionsOnce() {
        FragmentManager m = new FragmentManager();
        int[] n = {0};
        // Two flushKeys calls must run the single pending action only once, so a flush must
        // consume what it runs.
        m.pendingActions.add(() -> n[0]++);
        WorkDatabaseSchema w = new WorkDatabaseSchema(new HostController(ctx, m), 0);
        w.flushKeys();
        w.flushKeys();
        assertEquals(1, n[0]);
    }

    @Test
    public void emitHandsValuesToConsumer() {
        List<Object> got = new ArrayList<>();
        WorkDatabaseSchema w = new WorkDatabaseSchema((ValueConsumer) got::add, 0);
        // emit returns Unit.INSTANCE and passes each value, unchanged and in call order, to the
        // consumer.
        assertSame(Unit.INSTANCE, w.emit(null, "a"));
        w.emit(null, 2);
        assertEquals(Arrays.asList("a", 2), got);
    }

    @Test
    public void layoutReachesThatActivitysRecordsViaExecutor() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        List<Object> got = new ArrayList<>();
        LayoutCallbackRegistry r = new LayoutCallbackRegistry();
        // Activity a is registered twice with a MainThreadExecutor, and a second activity once
        // with a direct executor.
        for (Activity x : new Activity[] {a, Robolectric.buildActivity(Activity.class).get(), a}) {
            r.callbacks.add(new LayoutCallbackRecord(x, x == a ? new MainThreadExecutor() : Runnable::run, got::add));
        }
        WindowLayout l = new WindowLayout();
        // Only the records for a must get lastLayout set, and at once. Their consumers run only
        // when the main looper idles, so got stays empty until then and afterwards holds l twice.
        new WorkDatabaseSchema(r, 0).onWindowLayoutChanged(a, l);
        for (LayoutCallbackRecord x : r.callbacks) {
            assertSame(x.activity == a ? l : null, x.lastLayout);
        }
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(l, l), got);
    }

    @Test
    public void completeDeactivatesAndBindingSetsHandler() {
        Switchable s = new Switchable();
        // onComplete must switch the Switchable off, even when the argument is null.
        new WorkDatabaseSchema(s, 0).onComplete(null);
        assertFalse(s.active);
        PluginBinding b = new PluginBinding();
        WorkDatabaseSchema w = new WorkDatabaseSchema(b, 0);
        MethodHandler h = new MethodHandler() {};
        // Both calls write through to the binding's registrar, and clearing leaves it null.
        w.setMethodCallHandler(h);
        assertSame(h, b.registrar.methodHandler);
        w.clearMethodCallHandler();
        assertNull(b.registrar.methodHandler);
    }

    @Test
    public void dialpadCharsAndNullEditText() {
        // Of char codes 0 to 255, only the digits, # and * count as dialpad characters.
        for (int c = 0; c < 256; c++) {
            assertEquals("0123456789#*".indexOf(c) >= 0, WorkDatabaseSchema.isDialpadChar(c));
        }
        // A null EditText must fail at construction with this exact message.
        assertEquals("editText cannot be null", assertThrows(NullPointerException.class, () -> new WorkDatabaseSchema((EditText) null)).getMessage());
    }

    @Test
    public void recordsToStringSnapshotAndNullTarget() {
        // A local class, so toString must use the simple name Name. addField takes the value
        // before the name, and 1, "a" becomes a=1 in insertion order.
        class Name {}
        AppSetHelper n = new AppSetHelper(new Name());
        n.addField(1, "a");
        n.addField(2, "b");
        assertEquals("Name{a=1, b=2}", n.toString());
        AppSetHelper m = new AppSetHelper(7);
        // getValues must copy primary once and cache the copy. The later put of j appears in
        // neither v nor the second call's result, which is the same object.
        Map<Object, Object> p = (Map) m.primary;
        p.put("k", 1);
        Map v = m.getValues();
        p.put("j", 3);
        assertEquals(Map.of("k", 1), v);
        assertSame(v, m.getValues());
        // A null target must be refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> new AppSetHelper((Object) null));
    }
}
