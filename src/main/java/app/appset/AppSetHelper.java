/*
 * Bundles many unrelated behaviours in one class, with the int kind set by each constructor
 * choosing which one an instance provides. Each constructor stores its collaborators in primary
 * and secondary, and most instance methods cast those two fields to the types their behaviour
 * expects, so a method only works on an instance built by the matching constructor. Behaviours
 * include app set ID lookup backed by one lazily created process-wide instance, a reply and
 * handler link to the "flutter/platform" method channel, fragment lifecycle forwarding to parent
 * managers, a toString builder of name=value pairs, caption track setup and payload routing, and a
 * tag query on a database. Static helpers turn JSON values into screen orientation flags, overlay
 * lists, UI mode numbers and system bar styles; they ignore their helper argument. The only state
 * shared between instances is the static instance field, which is set under the class lock.
 */
package app.appset;

import adapters.InsertionAdapter;

import appsetid.AppSetIdClient;

import availability.ApiAvailability;

import binder.BaseProxy;

import callbacks.Callback;

import channels.Reply;

import checks.ParameterChecks;

import concurrent.ListenableResult;

import database.SqlQuery;

import engine.EngineBinding;

import enums.IntEnums;

import executors.MainThreadExecutor;

import fragment.Fragment;
import fragment.FragmentManager;

import futures.ResultFuture;

import handler.CallHandler;

import logging.AdLog;

import media.TrackIdGenerator;

import messaging.BinaryMessenger;
import messaging.BinaryReply;
import messaging.MethodChannel;
import messaging.MethodCodec;

import platform.MessageHandler;
import platform.SystemUiOverlay;

import preconditions.Preconditions;

import runnables.OwnerRunnable;

import sqlite.Database;

import state.StateHolder;

import style.SystemBarStyle;

import support.DispatchCallback;

import tasks.ContinuationListener;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import text.StringConcat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.Dh;
import com.google.android.gms.internal.ads.Fn;
import com.google.android.gms.internal.ads.G3;
import com.google.android.gms.internal.ads.G_2;
import com.google.android.gms.internal.ads.I3;
import com.google.android.gms.internal.ads.I5;
import com.google.android.gms.internal.ads.Mx;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.R4;
import com.google.android.gms.internal.ads.Ru;
import com.google.android.gms.internal.ads.Sk;
import com.google.android.gms.internal.ads.Uk;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.Vu;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.Wt;
import com.google.android.gms.internal.ads.Z4;
import com.google.android.gms.internal.ads.Zu;
import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.dJ;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.jJ;
import com.google.android.gms.internal.ads.kJ;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.oK;
import com.google.android.gms.internal.ads.p_2;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.yH;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.ads.zH;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetHelper implements AppSetIdClient, Callback, qz, qf, Wt,
    Uk,
    G3,
    Reply
{
    public static StateHolder cache;
    /**
     * Process-wide kind 0 helper, created on first use by the kind 1 constructor while holding the
     * class lock and then reused as the secondary of every kind 1 instance.
     */
    public static AppSetHelper instance;

    // Selects which of the behaviours combined in this class an instance provides.
    public final int kind;
    /**
     * First collaborator, whose type depends on kind: for example the HashMap for default kinds,
     * the MethodChannel for kind 22, the FragmentManager for kind 4 and the Database for kind 3.
     */
    public Object primary;
    /**
     * Second collaborator, also typed by kind: for example the described object for kind 2, the
     * listener list for kind 4, the track output array for kind 6 and the lookup executor for kind
     * 0.
     */
    public Object secondary;

    /**
     * Every kind except 25 starts with an empty HashMap in primary, which getValues later
     * snapshots. Kind 25 leaves both fields null.
     */
    public AppSetHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                primary = new HashMap();
                break;
            case 25:
                break;
        }
    }

    /**
     * Kind 22: creates the "flutter/platform" channel with the shared method codec and installs a
     * CallHandler tagged 23 that points back at this instance. The channel is stored before the
     * handler is set.
     */
    public AppSetHelper(BinaryMessenger messenger) {
        this.kind = 22;
        CallHandler handler = new CallHandler(this, 23);
        MethodChannel channel = new MethodChannel(messenger, "flutter/platform", MethodCodec.INSTANCE);
        primary = channel;
        channel.setHandler(handler);
    }

    /**
     * Kind 4: the fragment manager whose lifecycle events the onFragment methods forward. The
     * listener list is a CopyOnWriteArrayList, so iteration works on a snapshot while other
     * threads add or remove entries.
     */
    public AppSetHelper(FragmentManager fragmentManager) {
        this.kind = 4;
        ParameterChecks.checkNotNullParameter(fragmentManager, "fragmentManager");
        primary = fragmentManager;
        secondary = new CopyOnWriteArrayList();
    }

    /**
     * Kind 1 wraps a new AppSetIdClientImpl and links to the shared instance. Any other kind,
     * normally 0, becomes the shared store: it keeps the context and a single-thread lookup
     * executor, and schedules an OwnerRunnable tagged 5 with no initial delay and then every 86400
     * seconds, one day.
     */
    public AppSetHelper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    ApiAvailability availability = ApiAvailability.INSTANCE;
                    primary = new AppSetIdClientImpl(context, availability);
                    AppSetHelper shared;
                    // The class lock makes concurrent kind 1 constructions agree on a single
                    // shared instance instead of each creating its own.
                    synchronized (AppSetHelper.class) {
                        if (AppSetHelper.instance == null) {
                            // The application context lives as long as the process, so the
                            // long-lived shared instance does not keep the caller's shorter-lived
                            // context reachable.
                            AppSetHelper.instance = new AppSetHelper(context.getApplicationContext(), 0);
                        }
                        shared = AppSetHelper.instance;
                    }
                    secondary = shared;
                    return;
                }
            default:
                {
                    // The scheduler is only referenced locally. Its worker thread keeps running
                    // the periodic task after this constructor returns.
                    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                    secondary = Executors.newSingleThreadExecutor();
                    primary = context;
                    service.scheduleAtFixedRate(new OwnerRunnable(this, 5), 0L, 86400L, TimeUnit.SECONDS);
                    return;
                }
        }
    }

    /**
     * Kind 13: putIfNotEmpty fills the ConcurrentHashMap, which allows writes and reads from
     * several threads without extra locking. runInBackground uses the holder's executor.
     */
    public AppSetHelper(um executorHolder) {
        this.kind = 13;
        secondary = executorHolder;
        primary = new ConcurrentHashMap();
    }

    public AppSetHelper(yt value) {
        this.kind = 17;
        secondary = value;
    }

    public AppSetHelper(cy source, int[] values) {
        this.kind = 16;
        primary = Mx.o(source);
        secondary = values;
    }

    /**
     * Kind 3: queryTags reads from this database, and the insertion adapter built here is bound to
     * the same database.
     */
    public AppSetHelper(Database database) {
        this.kind = 3;
        primary = database;
        secondary = new InsertionAdapter(database, 6);
    }

    /**
     * Kind 2: addField collects name=value strings in primary and toString joins them after the
     * target's simple class name. The target is checked up front because toString reads its class.
     */
    public AppSetHelper(Object target) {
        this.kind = 2;
        Preconditions.checkNotNull(target);
        secondary = target;
        primary = new ArrayList();
    }

    /**
     * Generic pairing for kinds whose methods only need two collaborators. The arguments land in
     * primary and secondary in the order given.
     */
    public AppSetHelper(Object first, int kind, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Same as the previous constructor but with the collaborators passed in the other order. The
     * flag is not stored.
     */
    public AppSetHelper(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 6: one format per caption track. The output array gets the same length, so createTracks
     * can fill slot i from format i before consume hands the array on.
     */
    public AppSetHelper(List formats) {
        this.kind = 6;
        primary = formats;
        secondary = new a0_2[formats.size()];
    }

    /**
     * Kind 24: installs a CallHandler tagged 27 on the callback, so calls made through the
     * callback's handler come back into this instance.
     */
    public AppSetHelper(EngineBinding binding, DispatchCallback callback) {
        this.kind = 24;
        primary = binding;
        secondary = callback;
        callback.handler = new CallHandler(this, 27);
    }

    /**
     * Takes the proxy from field d of the dp in primary, writes the N7 in secondary into a parcel
     * obtained from that proxy, and sends it with transaction code 1.
     */
    @Override
    public void invoke() {
        BaseProxy proxy = (O7) ((dp) this.primary).d;
        Parcel data = proxy.obtainParcel();
        I5.e(data, (N7) this.secondary);
        proxy.transact(data, 1);
    }

    /**
     * Kind 0 submits an rz runnable carrying a new completion source to the single-thread executor
     * and returns that source's task at once. Other kinds ask the wrapped client, then chain a
     * DispatchCallback tagged 4 on the main thread executor into a fresh TaskImpl. The listener is
     * added before flushIfComplete is called, so the flush already sees it.
     */
    @Override
    public TaskImpl getAppSetIdInfo() {
        switch (kind) {
            default:
                TaskImpl task = ((AppSetIdClientImpl) this.primary).getAppSetIdInfo();
                DispatchCallback continuation = new DispatchCallback(this, 4);
                MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
                TaskImpl result = new TaskImpl();
                task.listeners.add(new ContinuationListener(executor, continuation, result, 1));
                task.flushIfComplete();
                return result;
            case 0:
                TaskCompletionSource source = new TaskCompletionSource();
                ((ExecutorService) this.secondary).execute(new rz(this, 8, source));
                return source.task;
        }
    }

    /**
     * Encodes the message with the codec reached through the MessageHandler's channel and passes
     * the bytes to the waiting BinaryReply.
     */
    @Override
    public void reply(Object message) {
        ((BinaryReply) this.primary).reply(((MessageHandler) this.secondary).channel.n.encodeMessage(message));
    }

    /**
     * Builds an unmodifiable copy of the HashMap on the first call and returns that same copy
     * afterwards, so later changes to primary are not reflected. The synchronized modifier keeps
     * two first calls from building two copies.
     */
    public synchronized Map getValues() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Hands a tm task tagged 0 to the executor in field b of the um holder, so the work runs off
     * the caller's thread.
     */
    public void runInBackground() {
        ((um) this.secondary).b.execute(new tm(this, 0));
    }

    /**
     * Goes on only when data.o() is at least 9. Two r reads and one w read then take the start
     * code, identifier and type code in that order. For example, 434, 1195456820 and 3 reach Vu.v
     * with the outputs from createTracks, while 434, 1195456820 and 4 are dropped without any
     * signal.
     */
    public void consume(long timeUs, Fn data) {
        if (data.o() >= 9) {
            int startCode = data.r();
            int identifier = data.r();
            int typeCode = data.w();
            if (startCode == 434) {
                if (identifier == 1195456820) {
                    if (typeCode == 3) {
                        Vu.v(timeUs, data, (a0_2[]) this.secondary);
                    }
                }
            }
        }
    }

    /**
     * Queues an R4 tagged 22 for the Dh on executor Qd.f, then forwards the value to the wrapped
     * qz. The queued task and the forward can run in either order relative to each other. Method r
     * follows the same pattern for failures.
     */
    @Override
    public void h(Object obj) {
        wh value = (wh) obj;
        Qd.f.execute(new R4((Dh) this.secondary, 22));
        ((qz) this.primary).h(value);
    }

    /**
     * Stores the pair as one string built by Zu.i from the name, "=" and the value text. A null
     * value becomes the text null through String.valueOf.
     */
    public void addField(Object value, String name) {
        ((ArrayList) this.primary).add(Zu.i(name, "=", String.valueOf(value)));
    }

    /**
     * Submits a Z4 request tagged 5 and built from the co source to the Pd executor. A listener
     * wrapping the future and an ho around the callback runs on that same executor when the future
     * completes.
     */
    public void requestAsync(Vt callback) {
        co source = (co) this.primary;
        Z4 request = new Z4(source, 5);
        xz executor = (xz) this.secondary;
        ListenableResult future = ((Pd) executor).b(request);
        ho listener = new ho(callback, 0);
        future.addListener(new rz(future, 0, listener), executor);
    }

    /**
     * For each slot of the output array, creates a track of type 3 with a fresh id and declares
     * its format. The format copies the mime type and fields e, d, G and p from the matching entry
     * of formats and takes the generated format id. The formats list must hold at least as many
     * entries as the array; the kind 6 constructor makes the two sizes equal.
     */
    public void createTracks(G_2 extractorOutput, TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            a0_2[] outputs = (a0_2[]) this.secondary;
            if (i < outputs.length) {
                // One new id is generated per output; checkInitialized runs before trackId and
                // formatId are read.
                idGenerator.generateNewId();
                idGenerator.checkInitialized();
                a0_2 output = extractorOutput.x(idGenerator.trackId, 3);
                p_2 format = (p_2) ((List) this.primary).get(i);
                String mimeType = format.m;
                boolean isClosedCaption = true;
                // Only the CEA-608 and CEA-708 mime types count as closed captions. For any other
                // type, Ru.W receives false together with a message naming the type.
                if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
                    isClosedCaption = false;
                }
                Ru.W("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)), isClosedCaption);
                oK builder = new oK();
                idGenerator.checkInitialized();
                builder.a = idGenerator.formatId;
                builder.f(mimeType);
                builder.e = format.e;
                builder.d = format.d;
                builder.F = format.G;
                builder.o = format.p;
                output.e(new p_2(builder));
                // Keeping the output in its slot is what lets consume pass captions to it later.
                outputs[i] = output;
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public void l(Object obj) {
        // Passes the yH in primary and the dJ in secondary to method a of the zH argument.
        yH source = (yH) this.primary;
        ((zH) obj).a(source, (dJ) this.secondary);
    }

    /**
     * Delivers the event to each listener's target through a qs runnable tagged 13, on that
     * listener's own handler. It runs inline when the caller is already on that looper and is
     * posted otherwise. Iterating the CopyOnWriteArrayList tolerates listeners being added or
     * removed during delivery.
     */
    public void notifyListeners(ij event) {
        for (jJ listener : (CopyOnWriteArrayList<jJ>) this.secondary) {
            kJ target = listener.b;
            Handler handler = listener.a;
            qs runnable = new qs(event, 13, target);
            // A runnable posted to a looper whose thread has ended would never run, so listeners
            // on dead threads are skipped.
            if (handler
                .getLooper()
                .getThread()
                .isAlive()) {
                if (handler.getLooper() == Looper.myLooper()) {
                    runnable.run();
                } else {
                    handler.post(runnable);
                }
            }
        }
    }

    /**
     * Both key and value must be non-empty; null or "" for either skips the put. This also keeps
     * nulls away from the ConcurrentHashMap, which rejects them.
     */
    public void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(value)) {
                ((ConcurrentHashMap) this.primary).put(key, value);
            }
        }
    }

    @Override
    public void u(ln error) {
        // Logs the class name of field k of the gb along with the code, message and domain. It
        // then notifies the Wa listener in order: N0 with error.e(), F2 with message and code, and
        // B with code. A RemoteException from any of these calls skips the ones after it and is
        // logged.
        int code = error.b;
        Wa listener = (Wa) this.primary;
        try {
            String canonicalName = ((gb) this.secondary).k.getClass().getCanonicalName();
            String message = (String) error.c;
            AdLog.warn(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + ((String) error.d));
            listener.N0(error.e());
            listener.F2(message, code);
            listener.B(code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    /**
     * Forwards the event to the parent fragment's manager with recursive set to true, so an event
     * on a nested fragment climbs through every ancestor manager before this manager's own
     * listener list is walked.
     */
    public void onFragmentAttached(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    /**
     * Follows the same parent-first forwarding as the other lifecycle methods, reading the parent
     * from the same manager as the host context.
     */
    public void onFragmentCreated(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        FragmentManager manager = (FragmentManager) this.primary;
        Context context = manager.host.context;
        Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentActivityCreated(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentActivityCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentViewCreated(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentViewCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentStarted(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentStarted(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentResumed(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentResumed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    /**
     * Forwards the pause to the parent's callbacks before walking this manager's own list,
     * matching the order of the other lifecycle events.
     */
    public void onFragmentPaused(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        FragmentManager manager = (FragmentManager) this.primary;
        Context context = manager.host.context;
        Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentPaused(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentStopped(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentStopped(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    /**
     * The bundle is passed up to the parent's callbacks unchanged, so every level sees the same
     * saved state object.
     */
    public void onFragmentSaveInstanceState(Fragment fragment, Bundle bundle, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentSaveInstanceState(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentViewDestroyed(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentViewDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentDestroyed(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    public void onFragmentDetached(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentDetached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    /**
     * Pre-attach is forwarded the same way as attach, with the parent's callbacks notified first.
     */
    public void onFragmentPreAttached(Fragment fragment, boolean recursive) {
        ParameterChecks.checkNotNullParameter(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.onFragmentPreAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            Zu.o(iterator.next());
            throw null;
        }
    }

    /**
     * Ignores its arguments and sends a map with messageType htmlLoaded and the id from the
     * secondary map to b.b of the Sk. A missing id gives a null entry in the map.
     */
    @Override
    public void s(String str, int i, String str2, boolean flag) {
        Map values = (Map) this.secondary;
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("id", (String) values.get("id"));
        ((Sk) this.primary).b.b(hashMap);
    }

    /**
     * Queues the same R4 on Qd.f as h does, then forwards the error to the wrapped qz.
     */
    @Override
    public void r(Throwable error) {
        Qd.f.execute(new R4((Dh) this.secondary, 22));
        ((qz) this.primary).r(error);
    }

    /**
     * Logs the URL held in primary with the error text, then completes the ResultFuture with null,
     * so waiters receive null rather than an exception.
     */
    @Override
    public void o(I3 error) {
        AdLog.log("Failed to load URL: " + ((String) this.primary) + "\n" + error.toString());
        ((ResultFuture) this.secondary).set(null);
    }

    /**
     * Kind 2 prints the target's simple class name and then the added fields in the order they
     * were added; for example, Foo with fields a=1 and b=2 prints Foo{a=1, b=2}. The capacity of
     * 100 only sizes the builder initially. All other kinds use Object's toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                {
                    StringBuilder builder = new StringBuilder(100);
                    builder.append(secondary.getClass().getSimpleName());
                    builder.append('{');
                    ArrayList fields = (ArrayList) primary;
                    int size = fields.size();
                    for (int i = 0; i < size; i++) {
                        builder.append((String) fields.get(i));
                        if (i < size - 1) {
                            builder.append(", ");
                        }
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * All app set ID values are kept in the private preferences file named app_set_id_storage.
     */
    public static final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, which lets a failure be
     * logged with the package name and raised as AppSetException. apply would report no result.
     */
    public static final void storeLastUsedTime(Context context) throws AppSetException {
        SharedPreferences preferences = getPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            Log.e("AppSet", "Failed to store app set ID last used time for App " + context.getPackageName());
            throw new AppSetException(
                "Failed to store the app set ID last used time.");
        }
    }

    /**
     * Turns orientation names into bits, then chooses the Activity orientation from the union of
     * those bits and from the first name matched. JSON errors and unknown names leave the method
     * through sneakyThrow without being declared.
     */
    public static int parseOrientation(AppSetHelper helper, JSONArray jsonArray) {
        try {
            int orientations = 0;
            int firstOrientation = 0;

            entries:
            for (int index = 0; index < jsonArray.length(); index++) {
                String name = jsonArray.getString(index);

                // Each value must be 1 to 4; the four branches pair those values with the
                // orientation names compared against the entry.
                for (int value : IntEnums.values(4)) {
                    String orientationName;
                    if (value == 1) {
                        orientationName = "DeviceOrientation.portraitUp";
                    } else if (value == 2) {
                        orientationName = "DeviceOrientation.portraitDown";
                    } else if (value == 3) {
                        orientationName = "DeviceOrientation.landscapeLeft";
                    } else if (value == 4) {
                        orientationName = "DeviceOrientation.landscapeRight";
                    } else {
                        throw null;
                    }

                    if (orientationName.equals(name)) {
                        int ordinal = IntEnums.ordinal(value);
                        if (ordinal == 0) {
                            // Repeating a name sets the same bit again, so duplicates never change
                            // the result.
                            orientations |= 1;
                        } else if (ordinal == 1) {
                            orientations |= 4;
                        } else if (ordinal == 2) {
                            orientations |= 2;
                        } else if (ordinal == 3) {
                            orientations |= 8;
                        }
                        // firstOrientation is set only while it is still zero, which happens at
                        // the first match when exactly one bit is set. It therefore records the
                        // bit of the first recognised name.
                        if (firstOrientation == 0) {
                            firstOrientation = orientations;
                        }
                        continue entries;
                    }
                }
                // Reached only when no name matched, so one unknown name rejects the whole
                // array.
                throw new NoSuchFieldException(StringConcat.concat("No such DeviceOrientation: ", name));
            }

            // orientations is a bit set built above: portraitUp 1, landscapeLeft 2, portraitDown
            // 4, landscapeRight 8. For example portraitUp with portraitDown gives 5 and returns
            // USER_PORTRAIT, and all four give 15 and return FULL_USER.
            switch (orientations) {
                // An empty array leaves no bits set and yields UNSPECIFIED.
                case 0:
                    return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                case 2:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                // For example, landscapeLeft then portraitUp gives 3 with first 2, so LANDSCAPE.
                // The reverse order gives first 1 and falls through to PORTRAIT.
                case 3:
                case 6:
                case 7:
                case 9:
                case 12:
                case 13:
                case 14:
                    // Several orientations allowed: prefer the first one given.
                    if (firstOrientation == 2) {
                        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else if (firstOrientation == 4) {
                        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (firstOrientation == 8) {
                        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    }
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                case 4:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                case 5:
                    return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
                case 8:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                case 10:
                    return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                case 11:
                    return ActivityInfo.SCREEN_ORIENTATION_USER;
                case 15:
                    return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                // Only value 1, portraitUp alone, arrives here, because every other value from 0
                // to 15 has its own case.
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each name must equal the encodedName of some SystemUiOverlay. A match with ordinal 0 adds
     * TOP_OVERLAYS and a match with ordinal 1 adds BOTTOM_OVERLAYS; any other matched constant
     * adds nothing. Duplicate names are added again, and the first unknown name throws, discarding
     * everything collected so far.
     */
    public static ArrayList parseSystemUiOverlays(AppSetHelper helper, JSONArray jsonArray) throws NoSuchFieldException, JSONException {
        ArrayList<SystemUiOverlay> arrayList = new ArrayList<>();

        int i = 0;
        entries:
        while (i < jsonArray.length()) {

            String name = jsonArray.getString(i);

            for (SystemUiOverlay overlay: SystemUiOverlay.values()) {

                if(overlay.encodedName.equals(name)){

                    if(overlay.ordinal() == 0) {
                        arrayList.add(SystemUiOverlay.TOP_OVERLAYS);
                    } else if(overlay.ordinal() == 1) {
                        arrayList.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                    }

                    // i advances only after a match; when no constant matches, the throw below
                    // ends the loop instead.
                    i++;
                    continue entries;
                }

            }

            throw new NoSuchFieldException(StringConcat.concat("No such SystemUiOverlay: ", name));
        }

        return arrayList;
    }

    /**
     * Finds the mode whose name equals the argument, then maps its ordinal: 0 gives 1, 1 gives 2,
     * 2 gives 3, and any other ordinal keeps the starting value 4. For example, if immersive has
     * ordinal 1, the result is 2.
     */
    public static int parseSystemUiMode(AppSetHelper helper, String name) {
        try {
            int uiMode = 4;
            int index = 0;

            while(true) {
                // At most four values are tried; index reaching 4 means no name matched.
                if (index < 4) {
                    int mode = IntEnums.values(4)[index];
                    String desc = mode != 1 ? (mode != 2 ? (mode != 3 ? (mode == 4
                                    ? "SystemUiMode.edgeToEdge" : null)
                                    : "SystemUiMode.immersiveSticky")
                                    : "SystemUiMode.immersive")
                                    :"SystemUiMode.leanBack";

                    // A null name never equals a mode name, so it ends in NoSuchFieldException
                    // like an unknown name.
                    if (desc.equals(name)) {
                        break;
                    } else {
                        ++index;
                        continue;
                    }
                } else {
                    throw new NoSuchFieldException(StringConcat.concat("No such SystemUiMode: ", name));
                }
            }

            int ordinal = IntEnums.ordinal(IntEnums.values(4)[index]);
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        uiMode = 3;
                    }
                } else {
                    uiMode = 2;
                }
            } else {
                uiMode = 1;
            }

            return uiMode;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every key is optional. A missing key or a JSON null leaves the colour or contrast flag null
     * and the icon brightness 0. Present values are read with getInt or getBoolean, and brightness
     * names are converted by Zu.a, so a value of the wrong type throws JSONException.
     */
    public static SystemBarStyle parseSystemBarStyle(AppSetHelper helper, JSONObject jsonObject) throws JSONException {

        Integer statusBarColor;

        if (!jsonObject.isNull("statusBarColor")) {
            statusBarColor = jsonObject.getInt("statusBarColor");
        } else {
            statusBarColor = null;
        }

        int statusBarIconBrightness;
        if (!jsonObject.isNull("statusBarIconBrightness")) {
            statusBarIconBrightness = Zu.a(jsonObject.getString("statusBarIconBrightness"));
        } else {
            statusBarIconBrightness = 0;
        }

        Boolean statusBarContrastEnforced;
        if (!jsonObject.isNull("systemStatusBarContrastEnforced")) {
            statusBarContrastEnforced = jsonObject.getBoolean("systemStatusBarContrastEnforced");
        } else {
            statusBarContrastEnforced = null;
        }

        Integer navigationBarColor;
        if (!jsonObject.isNull("systemNavigationBarColor")) {
            navigationBarColor = jsonObject.getInt("systemNavigationBarColor");
        } else {
            navigationBarColor = null;
        }

        int navigationBarIconBrightness;
        if (!jsonObject.isNull(
            "systemNavigationBarIconBrightness")) {
            navigationBarIconBrightness = Zu.a(jsonObject.getString("systemNavigationBarIconBrightness"));
        } else {
            navigationBarIconBrightness = 0;
        }

        Integer navigationBarDividerColor;
        if (!jsonObject.isNull(
            "systemNavigationBarDividerColor")) {
            navigationBarDividerColor = jsonObject.getInt("systemNavigationBarDividerColor");
        } else {
            navigationBarDividerColor = null;
        }

        Boolean navigationBarContrastEnforced;
        if (!jsonObject.isNull(
            "systemNavigationBarContrastEnforced")) {
            navigationBarContrastEnforced = jsonObject.getBoolean("systemNavigationBarContrastEnforced");
        } else {
            navigationBarContrastEnforced = null;
        }

        SystemBarStyle style = new SystemBarStyle();
        style.statusBarColor = statusBarColor;
        style.statusBarIconBrightness = statusBarIconBrightness;
        style.statusBarContrastEnforced = statusBarContrastEnforced;
        style.navigationBarColor = navigationBarColor;
        style.navigationBarIconBrightness = navigationBarIconBrightness;
        style.navigationBarDividerColor = navigationBarDividerColor;
        style.navigationBarContrastEnforced = navigationBarContrastEnforced;
        return style;
    }

    /**
     * Copies three values under the keys aai, request_id and ad_format. putIfNotEmpty drops any of
     * them that is null or empty.
     */
    public void addAdInfo(ft info) {
        putIfNotEmpty("aai", info.w);
        putIfNotEmpty("request_id", info.n0);
        putIfNotEmpty("ad_format", ft.a(info.b));
    }

    public ArrayList queryTags(String workSpecId) {
        // A single positional parameter is declared, and DISTINCT returns each tag once per work
        // spec.
        SqlQuery query = SqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id is bound as SQL NULL. An equality test against NULL matches no row, so the
        // result is an empty list.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(workSpecId, 1);
        }
        Database database = (Database) this.primary;
        // assertNotMainThread runs before the query is issued, so a call on the main thread is
        // checked before any read takes place.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            // The cursor's row count sizes the list up front; column 0 is the selected tag.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading throws, so both are
            // freed on every path.
            cursor.close();
            query.release();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
