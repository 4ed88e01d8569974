/*
 * Keeps one object that plays many unrelated roles, chosen by the constructor through kind and the
 * object stored in target. It checks and creates a fixed SQLite schema for work-scheduling tables.
 * It also forwards binary and platform messages to a DartMessenger and looks up localized string
 * resources. Other roles answer method-channel calls for localization and text processing, relay
 * menu, fragment-result and window-layout callbacks, and build a styled native ad view. Every
 * instance method casts the shared target field to the type its role expects, so an instance only
 * works for the methods of the role it was built for.
 */
package app.schema;

import adapter.AdViewFactory;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;

import base.Unit;

import bridge.AdEventSink;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.Kk;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.od;
import com.google.android.gms.internal.ads.qf;

import completion.Completable;
import completion.CompletionListener;

import control.Switchable;

import coroutines.Continuation;

import dispatch.CallbackRunnable;

import engine.DartMessenger;

import flow.Collector;

import fragment.Fragment;
import fragment.FragmentManager;
import fragment.HostController;
import fragment.LaunchedFragmentInfo;

import handler.CallHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import lang.Equality;

import layout.WindowLayout;

import localization.LocalizationPlugin;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import messaging.BinaryMessenger;
import messaging.BinaryReply;
import messaging.ChannelListener;
import messaging.MessageCodec;
import messaging.MessageListener;
import messaging.MethodCallHandler;
import messaging.MethodChannel;
import messaging.MethodCodec;
import messaging.MethodHandler;

import nativead.NativeAdController;

import org.json.JSONException;
import org.json.JSONObject;

import platform.InstantApps;

import plugin.MethodResult;
import plugin.PluginBinding;

import processtext.ProcessTextHandler;

import provider.ViewSource;

import result.ActivityResult;
import result.ResultCallback;

import sqlite.Database;

import style.FontStyle;
import style.TemplateStyle;
import style.TextStyle;

import support.AdListenerBridge;
import support.Dispatcher;

import tableinfo.Column;
import tableinfo.ForeignKey;
import tableinfo.Index;
import tableinfo.TableInfo;

import template.TemplateStyles;

import text.EditTextHelper;

import util.ValueConsumer;

import validation.ValidationResult;

import version.SdkVersions;

import widget.ChangeListener;
import widget.MenuPresenter;

import wrap.WrappedObject;

/**
 * Implements many callback interfaces at once. Only the methods whose cast matches the runtime
 * type of target can run; any other method fails with ClassCastException, or with
 * NullPointerException when target was left null.
 */
public class WorkDatabaseSchema implements Listener, CompletionListener, ResultCallback, BinaryMessenger, qf, MethodCallHandler, MenuCallback, ChangeListener, gz, ChannelListener, ViewSource, Collector {
    // Selects which role this instance plays.
    public final int kind;
    /**
     * The delegate for the current role, set by a constructor. It may be a Context, a
     * DartMessenger, a MenuPresenter, a FragmentManager, a WeakReference to a NativeAdController,
     * and so on. It is read and cast on every call and never checked for type first.
     */
    public Object target;

    /**
     * Leaves target null, so only the static methods and the methods that don't touch target work
     * on an instance built here.
     */
    public WorkDatabaseSchema(int kind) {
        this.kind = kind;
    }

    /**
     * Compares the live schema with hard-coded expectations, table by table, in a fixed order:
     * Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName, WorkProgress, Preference. It stops at
     * the first table whose TableInfo read from the database differs from the expected one and
     * returns false with both descriptions. It returns true with a null message only when all
     * seven match.
     */
    public static ValidationResult validateSchema(Database database) {
        HashMap dependencyColumns = new HashMap(2);
        // The first Column argument equals the column's position in the PRIMARY KEY that
        // createTables declares: 1 and 2 here for the composite key, 0 for non-key columns. The
        // last argument is true exactly where the SQL says NOT NULL.
        dependencyColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
        dependencyColumns.put("prerequisite_id", new Column(2, 1, "prerequisite_id", "TEXT", null, true));
        HashSet dependencyForeignKeys = new HashSet(2);
        // Both foreign keys point at WorkSpec.id with CASCADE on update and delete, matching the
        // two FOREIGN KEY clauses in the Dependency CREATE TABLE. A change to either side must be
        // made in both methods.
        dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        // Equality covers columns, foreign keys and indices together. A missing index alone is
        // enough to fail validation.
        TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        // The actual shape is read from the open database. A table that doesn't exist gives a
        // TableInfo that will not equal the expected one, so validation fails here too.
        TableInfo dependencyFound = TableInfo.read(database, "Dependency");
        if (!dependencyExpected.equals(dependencyFound)) {
            // The message carries both TableInfo string forms, so the log shows the expected and
            // found definitions side by side.
            return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
        }
        // WorkSpec has 25 columns, all listed here with the same types and nullability as the
        // CREATE TABLE statement below.
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new Column(1, 1, "id", "TEXT", null, true));
        workSpecColumns.put("state", new Column(0, 1, "state", "INTEGER", null, true));
        workSpecColumns.put("worker_class_name", new Column(0, 1, "worker_class_name", "TEXT", null, true));
        // input_merger_class_name is the first nullable column, false in the last argument. The
        // others are required_network_type and content_uri_triggers, which match the columns
        // without NOT NULL in the SQL.
        workSpecColumns.put("input_merger_class_name", new Column(0, 1, "input_merger_class_name", "TEXT", null, false));
        workSpecColumns.put("input", new Column(0, 1, "input", "BLOB", null, true));
        workSpecColumns.put("output", new Column(0, 1, "output", "BLOB", null, true));
        workSpecColumns.put("initial_delay", new Column(0, 1, "initial_delay", "INTEGER", null, true));
        workSpecColumns.put("interval_duration", new Column(0, 1, "interval_duration", "INTEGER", null, true));
        workSpecColumns.put("flex_duration", new Column(0, 1, "flex_duration", "INTEGER", null, true));
        workSpecColumns.put("run_attempt_count", new Column(0, 1, "run_attempt_count", "INTEGER", null, true));
        workSpecColumns.put("backoff_policy", new Column(0, 1, "backoff_policy", "INTEGER", null, true));
        workSpecColumns.put("backoff_delay_duration", new Column(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        workSpecColumns.put("period_start_time", new Column(0, 1, "period_start_time", "INTEGER", null, true));
        workSpecColumns.put("minimum_retention_duration", new Column(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        workSpecColumns.put("schedule_requested_at", new Column(0, 1, "schedule_requested_at", "INTEGER", null, true));
        workSpecColumns.put("run_in_foreground", new Column(0, 1, "run_in_foreground", "INTEGER", null, true));
        workSpecColumns.put("out_of_quota_policy", new Column(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        workSpecColumns.put("required_network_type", new Column(0, 1, "required_network_type", "INTEGER", null, false));
        workSpecColumns.put("requires_charging", new Column(0, 1, "requires_charging", "INTEGER", null, true));
        workSpecColumns.put("requires_device_idle", new Column(0, 1, "requires_device_idle", "INTEGER", null, true));
        workSpecColumns.put("requires_battery_not_low", new Column(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        workSpecColumns.put("requires_storage_not_low", new Column(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        workSpecColumns.put("trigger_content_update_delay", new Column(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        workSpecColumns.put("trigger_max_content_delay", new Column(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        workSpecColumns.put("content_uri_triggers", new Column(0, 1, "content_uri_triggers", "BLOB", null, false));
        // WorkSpec has no foreign keys, so an empty set is expected. Any foreign key found in the
        // database makes the comparison fail.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        TableInfo workSpecFound = TableInfo.read(database, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new Column(1, 1, "tag", "TEXT", null, true));
        workTagColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        TableInfo workTagFound = TableInfo.read(database, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
        }
        HashMap systemIdInfoColumns = new HashMap(2);
        systemIdInfoColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
        systemIdInfoColumns.put("system_id", new Column(0, 1, "system_id", "INTEGER", null, true));
        HashSet systemIdInfoForeignKeys = new HashSet(1);
        systemIdInfoForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo declares no secondary index. Its only key is the single-column primary key
        // on work_spec_id.
        HashSet systemIdInfoIndices = new HashSet(0);
        TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
        TableInfo systemIdInfoFound = TableInfo.read(database, "SystemIdInfo");
        if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
            return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new Column(1, 1, "name", "TEXT", null, true));
        workNameColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        TableInfo workNameFound = TableInfo.read(database, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
        workProgressColumns.put("progress", new Column(0, 1, "progress", "BLOB", null, true));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workProgressIndices = new HashSet(0);
        TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        TableInfo workProgressFound = TableInfo.read(database, "WorkProgress");
        if (!workProgressExpected.equals(workProgressFound)) {
            return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new Column(1, 1, "key", "TEXT", null, true));
        // long_value may be null, matching the Preference table where only key is NOT NULL.
        preferenceColumns.put("long_value", new Column(0, 1, "long_value", "INTEGER", null, false));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        TableInfo preferenceFound = TableInfo.read(database, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
        }
        // Reached only when every table matched. The null message marks success.
        return new ValidationResult(true, null);
    }

    /**
     * Issues every DDL statement for the schema. IF NOT EXISTS makes each statement idempotent, so
     * calling this on a database that already has these tables changes nothing except the
     * master-table row.
     */
    public static void createTables(Database database) {
        // Dependency is created before WorkSpec even though it references WorkSpec. SQLite
        // resolves foreign-key targets when rows are written, not when tables are created, so this
        // order still works.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // This column list must stay in step with workSpecColumns in validateSchema. Adding a
        // column here without adding it there makes validation fail on every open.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // A bookkeeping table kept apart from the work tables and not checked by validateSchema.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so repeated calls overwrite
        // the stored hash instead of adding rows.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * The completed argument is ignored. Any completion switches the target off.
     */
    @Override
    public void onComplete(Completable completed) {
        ((Switchable) this.target).setActive(false);
    }

    /**
     * Builds a fresh MethodCodec for each call and passes it to createMessageChannel, so each
     * default channel gets its own codec instance.
     */
    @Override
    public Dispatcher createDefaultChannel() {
        return createMessageChannel(new MethodCodec());
    }

    /**
     * Delegates to the PackageManager of the Context in target. An unknown package raises
     * NameNotFoundException to the caller.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Same lookup as getPackageInfo, but returns the ApplicationInfo. Unknown packages throw
     * NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Passes a null reply, so no answer is delivered back for this message.
     */
    @Override
    public void sendBinaryMessage(String channel, ByteBuffer message) {
        ((DartMessenger) this.target).dispatch(channel, message, null);
    }

    /**
     * Same dispatch as sendBinaryMessage, but hands over the callback so the receiver's answer can
     * reach the caller.
     */
    @Override
    public void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply callback) {
        ((DartMessenger) this.target).dispatch(channel, message, callback);
    }

    /**
     * Returns the string resource with the given name, or null when no such resource exists. For
     * example, name "title" with locale "fr" builds a French configuration context and reads
     * "title" from it; with a null locale it reads from the plugin's own context.
     */
    public String getLocalizedString(String name, String locale) {
        Context resourceContext;
        LocalizationPlugin localizationPlugin = (LocalizationPlugin) this.target;
        // Copies the current configuration before calling setLocale, so the plugin context's own
        // configuration is left unchanged.
        if (locale != null) {
            Locale newLocale = LocalizationPlugin.localeFromString(locale);
            Configuration newConfiguration = new Configuration(localizationPlugin.context.getResources().getConfiguration());
            newConfiguration.setLocale(newLocale);
            resourceContext = localizationPlugin.context.createConfigurationContext(newConfiguration);
        } else {
            resourceContext = localizationPlugin.context;
        }
        // The package name always comes from the base context. Only the resources used for the
        // lookup depend on the locale.
        String packageName = localizationPlugin.context.getPackageName();
        // getIdentifier returns 0 when no string resource has that name in the package.
        int resId = resourceContext.getResources().getIdentifier(name, "string", packageName);
        // A zero id means not found, so the method falls through and returns null instead of
        // calling getString, which would throw for an invalid id.
        if (resId != 0) {
            return resourceContext.getResources().getString(resId);
        }
        return null;
    }

    /**
     * Wires a channel on the given messenger according to kind: 22 for scribe, 23 for system, and
     * anything else for navigation.
     */
    public WorkDatabaseSchema(BinaryMessenger binaryMessenger, int kind) {
        this.kind = kind;
        switch (kind) {
            // The scribe channel's handler is a CallHandler that holds this instance with its own
            // code 28. target is not set in this branch and stays null.
            case 22:
                CallHandler scribeHandler = new CallHandler(this, 28);
                new MethodChannel(binaryMessenger, "flutter/scribe", MethodCodec.INSTANCE).setHandler(scribeHandler);
                return;
            // Only the created object is stored, in target. No handler is attached in this branch.
            case 23:
                this.target = new od(binaryMessenger, "flutter/system", MessageCodec.INSTANCE, null, 13, false);
                return;
            // Every kind other than 22 and 23 lands here. The navigation channel is kept in target
            // and its handler is a Dispatcher built with code 21.
            default:
                Dispatcher navigationHandler = new Dispatcher(21);
                MethodChannel navigationChannel = new MethodChannel(binaryMessenger, "flutter/navigation", MethodCodec.INSTANCE);
                this.target = navigationChannel;
                navigationChannel.setHandler(navigationHandler);
                return;
        }
    }

    /**
     * Closing a submenu closes the whole root menu first, with false passed to close. The
     * presenter's callback, if any, is then told about the menu that was passed in.
     */
    @Override
    public void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        // Only submenus trigger the root close. For a top-level menu this step is skipped.
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }
        // The presenter may have no callback. A null callback means the close is not forwarded.
        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    /**
     * Returns false without notifying anyone when asked to open the presenter's own menu.
     * Otherwise the answer comes from the presenter's callback, and it is false when there is no
     * callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        // Compared by identity, not equals.
        if (subMenu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) subMenu).item.getClass();
        presenter.getClass();
        MenuCallback callback = presenter.callback;
        return callback != null && callback.onOpenSubMenu(subMenu);
    }

    /**
     * Registers message under channel with the given callback, on the DartMessenger held in
     * target.
     */
    @Override
    public void sendPlatformMessageWithCallback(String channel, MessageListener message, Dispatcher callback) {
        ((DartMessenger) this.target).registerHandler(channel, message, callback);
    }

    /**
     * The codec is handed straight to the DartMessenger, which builds the Dispatcher.
     */
    public Dispatcher createMessageChannel(MethodCodec codec) {
        return ((DartMessenger) this.target).createDispatcher(codec);
    }

    /**
     * Decides whether the current Binder caller is an instant app. When the caller is this
     * process, it asks about the app's own context. Otherwise it looks up the caller's package by
     * uid, which only happens on SDK levels that support instant apps.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = (Context) this.target;
        // The uids match when the call is not coming through Binder from another process, so the
        // local context gives the answer directly.
        if (callingUid == myUid) {
            return InstantApps.isInstantApp(context);
        }
        if (SdkVersions.supportsInstantApps()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid returns null for a uid with no package. That case and older SDK levels
            // both fall through to false.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Delivers an activity result to the fragment that started the matching IntentSender launch.
     * The pending entry is taken from the head of launchedFragments, so each result uses up
     * exactly one entry.
     */
    @Override
    public void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        LaunchedFragmentInfo pending = fragmentManager.launchedFragments.pollFirst();
        // Nothing was pending, so the result is logged and dropped.
        if (pending == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        dc fragmentStore = fragmentManager.fragmentStore;
        String who = pending.who;
        // The fragment is found by its who string. It may have been removed since the launch, in
        // which case the result is logged and dropped, and the pending entry is already consumed.
        Fragment targetFragment = fragmentStore.d(who);
        if (targetFragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        // Passes on the request code stored at launch time together with the result's code and
        // data.
        targetFragment.onActivityResult(pending.requestCode, result.resultCode, result.data);
    }

    /**
     * Ignores every trim level and keeps no state.
     */
    @Override
    public void onTrimMemory(int level) {
    }

    /**
     * Stores the handler on the registrar of the PluginBinding in target, replacing any earlier
     * one.
     */
    @Override
    public void setMethodCallHandler(MethodHandler handler) {
        ((PluginBinding) this.target).registrar.methodHandler = handler;
    }

    /**
     * Sets the registrar's handler to null, the same field setMethodCallHandler writes.
     */
    @Override
    public void clearMethodCallHandler() {
        ((PluginBinding) this.target).registrar.methodHandler = null;
    }

    /**
     * Only delegates: the HostController's manager flushes its pending work.
     */
    public void flushKeys() {
        ((HostController) this.target).manager.flushPending();
    }

    /**
     * Passes each event to the consumer and returns Unit.INSTANCE at once. The continuation is
     * never used, so collection never suspends here.
     */
    @Override
    public Object emit(Continuation continuation, Object event) {
        ((ValueConsumer) this.target).accept(event);
        return Unit.INSTANCE;
    }

    /**
     * Goes through every registered record and notifies each one whose activity equals the given
     * activity. Two records for the same activity are both updated.
     */
    @Override
    public void onWindowLayoutChanged(Activity activity, WindowLayout newLayout) {
        for (LayoutCallbackRecord record : ((LayoutCallbackRegistry) this.target).callbacks) {
            // Uses Equality.areEqual rather than ==, which also makes null activities compare
            // equal.
            if (Equality.areEqual(record.activity, activity)) {
                record.lastLayout = newLayout;
                // Stores the new layout before scheduling, so the record already holds it when the
                // runnable runs on that record's own executor.
                CallbackRunnable runnable = new CallbackRunnable(record, 1, newLayout);
                record.executor.execute(runnable);
            }
        }
    }

    @Override
    public void sendPlatformMessage(String channel, MessageListener message) {
        ((DartMessenger) this.target).registerHandler(channel, message, null);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    // Digits, '#' and '*'.
    public static boolean isDialpadChar(int c) {
        // c is an int, so chars widen to their code values. For example '5' is 53 and lies between
        // '0' (48) and '9' (57), giving true, while '+' gives false.
        return ('0' <= c && c <= '9') || c == '#' || c == '*';
    }

    /**
     * Asks the factory for a "BANNER" ad with an empty Bundle and mostly null arguments, then
     * returns the object unwrapped from the ad's holder.
     */
    @Override
    public WrappedObject getBannerView() {
        AdViewFactory factory = (AdViewFactory) this.target;
        return (WrappedObject) factory.createAd(factory.adContext, null, "BANNER", null, null, 0, null, new Bundle(), null).holder.unwrap();
    }

    /**
     * Builds a TemplateView for nativeAd when the controller is still reachable through the weak
     * reference, and does nothing otherwise. It copies only the non-null style values into a
     * TemplateStyles, so unset values keep the template's defaults. It then attaches the ad and
     * reports it to the controller's event sink.
     */
    @Override
    public void d(Kb nativeAd) {
        Reference<NativeAdController> reference = (WeakReference) this.target;
        // The controller is held weakly, so it may have been garbage-collected. In that case the
        // loaded ad is ignored.
        if (reference.get() != null) {
            NativeAdController controller = reference.get();
            TemplateStyle style = controller.templateStyle;
            style.getClass();
            // Inflated with a null parent, so the view is not attached to any hierarchy here. The
            // caller takes it from controller.templateView.
            LayoutInflater layoutInflater = (LayoutInflater) controller.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int layoutId = style.template.layoutId;
            TemplateView templateView = (TemplateView) layoutInflater.inflate(layoutId, null);
            TemplateStyles styles = new TemplateStyles();
            ColorDrawable mainBackground = style.mainBackground;
            // mainBackground is optional. When it is null, the TemplateStyles field is left unset.
            if (mainBackground != null) {
                styles.mainBackground = mainBackground;
            }
            // The same pattern repeats for all four text styles: background, text colour (as an
            // int from the ColorDrawable), typeface and size, each copied only when present.
            TextStyle firstStyle = style.firstTextStyle;
            if (firstStyle != null) {
                ColorDrawable background = firstStyle.background;
                if (background != null) {
                    styles.firstBackground = background;
                }
                ColorDrawable textColor = firstStyle.textColor;
                if (textColor != null) {
                    styles.firstTextColor = textColor.getColor();
                }
                FontStyle font = firstStyle.font;
                if (font != null) {
                    styles.firstTypeface = font.typeface();
                }
                if (firstStyle.getTextSize() != null) {
                    styles.firstTextSize = firstStyle.getTextSize();
                }
            }
            // The second text style follows the same null-checked copy as the first, filling the
            // second* fields.
            TextStyle secondStyle = style.secondTextStyle;
            if (secondStyle != null) {
                ColorDrawable background = secondStyle.background;
                if (background != null) {
                    styles.secondBackground = background;
                }
                ColorDrawable textColor = secondStyle.textColor;
                if (textColor != null) {
                    styles.secondTextColor = textColor.getColor();
                }
                FontStyle font = secondStyle.font;
                if (font != null) {
                    styles.secondTypeface = font.typeface();
                }
                if (secondStyle.getTextSize() != null) {
                    styles.secondTextSize = secondStyle.getTextSize();
                }
            }
            TextStyle thirdStyle = style.thirdTextStyle;
            if (thirdStyle != null) {
                ColorDrawable background = thirdStyle.background;
                if (background != null) {
                    styles.thirdBackground = background;
                }
                ColorDrawable textColor = thirdStyle.textColor;
                if (textColor != null) {
                    styles.thirdTextColor = textColor.getColor();
                }
                FontStyle font = thirdStyle.font;
                if (font != null) {
                    styles.thirdTypeface = font.typeface();
                }
                if (thirdStyle.getTextSize() != null) {
                    styles.thirdTextSize = thirdStyle.getTextSize();
                }
            }
            TextStyle fourthStyle = style.fourthTextStyle;
            if (fourthStyle != null) {
                ColorDrawable background = fourthStyle.background;
                if (background != null) {
                    styles.fourthBackground = background;
                }
                ColorDrawable textColor = fourthStyle.textColor;
                if (textColor != null) {
                    styles.fourthTextColor = textColor.getColor();
                }
                FontStyle font = fourthStyle.font;
                if (font != null) {
                    styles.fourthTypeface = font.typeface();
                }
                if (fourthStyle.getTextSize() != null) {
                    styles.fourthTextSize = fourthStyle.getTextSize();
                }
            }
            // Styles are applied before the ad is attached.
            templateView.setStyles(styles);
            controller.templateView = templateView;
            // The view is stored on the controller first, then given the ad.
            templateView.setNativeAd(nativeAd);
            AdEventSink eventSink = controller.eventSink;
            // The object passed to nativeAd.k holds the event sink, the controller and the code
            // 22.
            nativeAd.k(new com.google.android.gms.internal.auth.k_2(eventSink, controller, 22, false));
            eventSink.onAdLoaded(controller.adId, nativeAd.g());
        }
    }

    /**
     * Uses the fixed kind 5 and wraps the EditText in an EditTextHelper kept in target.
     */
    public WorkDatabaseSchema(EditText editText) {
        this.kind = 5;
        com.google.android.gms.internal.auth.l_2.g(editText, "editText cannot be null");
        this.target = new EditTextHelper(editText);
    }

    /**
     * Generic constructor: stores obj as target as-is, so the caller must pass an object of the
     * type that kind's methods cast to.
     */
    public WorkDatabaseSchema(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Ignores all four arguments. It acts only when the AdListenerBridge in target has a listener
     * set.
     */
    @Override
    public void s(String str, int i, String str2, boolean z) {
        Ze listener = ((AdListenerBridge) this.target).listener;
        if (listener != null) {
            listener.Z();
        }
    }

    /**
     * Handles a method call according to kind. Kind 18 does nothing beyond a null check on target,
     * kind 19 serves localization lookups, and every other kind serves text-processing calls.
     * Unknown method names get notImplemented.
     */
    @Override
    public void onMethodCall(ck methodCall, MethodResult result) {
        switch (this.kind) {
            // The getClass() call only throws when target is null. No result is sent back in this
            // branch.
            case 18:
                ((Dispatcher) this.target).getClass();
                return;
            case 19:
                Kk localizationChannel = (Kk) this.target;
                // When field m is null, the call returns without any reply on result.
                if (((WorkDatabaseSchema) localizationChannel.m) != null) {
                    String method = methodCall.l;
                    method.getClass();
                    // Only "Localization.getStringResource" is supported. Comparing on method
                    // avoids a null name because the getClass() call above already threw for null.
                    if (!method.equals("Localization.getStringResource")) {
                        result.notImplemented();
                        return;
                    }
                    // Expects a JSONObject with a required "key" and an optional "locale". For
                    // example {"key":"app_name"} leaves locale null, so the string comes from the
                    // default resources, and a missing string is sent as a null success.
                    JSONObject arguments = (JSONObject) methodCall.m;
                    try {
                        String key = arguments.getString("key");
                        String locale = null;
                        if (arguments.has("locale")) {
                            locale = arguments.getString("locale");
                        }
                        result.success(((WorkDatabaseSchema) localizationChannel.m).getLocalizedString(key, locale));
                        return;
                    } catch (JSONException e) {
                        // A missing "key" or a wrongly typed value raises JSONException, which is
                        // reported as an error with the exception message.
                        result.error(null, "error", e.getMessage());
                        return;
                    }
                }
                return;
            // Handles "ProcessText.processTextAction" and "ProcessText.queryTextActions". When the
            // handler in m is null, nothing is replied.
            default:
                ck processTextChannel = (ck) this.target;
                if (((ProcessTextHandler) processTextChannel.m) != null) {
                    String methodName = methodCall.l;
                    Object args = methodCall.m;
                    methodName.getClass();
                    // Names other than the two supported ones get notImplemented. The nested check
                    // leaves the processTextAction path to the code below.
                    if (!methodName.equals("ProcessText.processTextAction")) {
                        if (!methodName.equals("ProcessText.queryTextActions")) {
                            result.notImplemented();
                            return;
                        }
                        try {
                            result.success(((ProcessTextHandler) processTextChannel.m).queryTextActions());
                            return;
                        } catch (IllegalStateException e) {
                            result.error(null, "error", e.getMessage());
                            return;
                        }
                    }
                    try {
                        // The arguments must be a list of at least three items: a String, a String
                        // and a Boolean. Only IllegalStateException is caught, so a wrong type or
                        // a short list throws out of this method. The result is handed to the
                        // handler, which is then in charge of replying.
                        ArrayList list = (ArrayList) args;
                        ((ProcessTextHandler) processTextChannel.m).processTextAction((String) list.get(0), (String) list.get(1), ((Boolean) list.get(2)).booleanValue(), result);
                        return;
                    } catch (IllegalStateException e) {
                        result.error(null, "error", e.getMessage());
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Uses the fixed kind 27 and keeps the controller only through a WeakReference, so this object
     * does not stop the controller from being collected.
     */
    public WorkDatabaseSchema(NativeAdController controller) {
        this.kind = 27;
        this.target = new WeakReference<>(controller);
    }
}
