package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.appset.AppSetException;
import app.appset.AppSetHelper;

import concurrent.ListenableResult;

import java.util.UUID;

import tasks.TaskCompletionSource;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a task: kind 0 hands a future's outcome to its ho, kind 8 is the local App Set ID work.
public class rz implements Runnable {
    public final Object a;
    public final int kind;
    public final Object c;

    public rz(Object a, int kind, Object c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ho) c).a.a(((ListenableResult) a).get());
            return;
        }
        // Kind 8: the app's own ID, made on first use and kept in app_set_id_storage.
        TaskCompletionSource source = (TaskCompletionSource) c;
        Context context = (Context) ((AppSetHelper) a).primary;
        SharedPreferences preferences = AppSetHelper.getPreferences(context);
        String id = preferences.getString("app_set_id", null);
        try {
            if (id == null) {
                id = UUID.randomUUID().toString();
                if (!preferences.edit().putString("app_set_id", id).commit()) {
                    throw new AppSetException("Failed to store the app set ID.");
                }
            }
            AppSetHelper.storeLastUsedTime(context);
            source.setResult(id);
        } catch (AppSetException e) {
            source.setException(e);
        }
    }
}
