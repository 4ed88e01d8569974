/*
 * onMethodCall picks its behavior by kind and casts owner to the type that kind needs. For kind
 * 23, SystemChrome requests change the window of the helper's activity and are answered with
 * success(null), with an error carrying the exception's message, or as not implemented for other
 * names.
 */
package handler;

import android.app.Activity;
import android.view.View;

import app.appset.AppSetHelper;
import app.schema.WorkDatabaseSchema;

import com.google.android.gms.internal.ads.ck;

import messaging.MethodCallHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import platform.SystemUiOverlay;

import plugin.MethodResult;

import style.SystemBarStyle;

/**
 * Kind 28 serves flutter/scribe for a WorkDatabaseSchema, kind 23 flutter/platform for an
 * AppSetHelper, and kind 27 answers every call as not implemented.
 */
public class CallHandler implements MethodCallHandler {
    // System UI visibility flags for the modes leanBack, immersive, immersiveSticky and
    // edgeToEdge (1 to 4).
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /**
     * Adds hiding of the navigation and status bars to the layout flags.
     */
    private static final int HIDE_BARS = LAYOUT_FLAGS | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    /**
     * Indexed by the result of parseSystemUiMode; for example 3 gives HIDE_BARS |
     * IMMERSIVE_STICKY, and an index outside 0 to 4 throws inside the try and becomes an error
     * reply.
     */
    private static final int[] UI_MODE_FLAGS = {0, HIDE_BARS, HIDE_BARS | View.SYSTEM_UI_FLAG_IMMERSIVE, HIDE_BARS | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, LAYOUT_FLAGS};

    public final Object owner;
    public final int kind;

    public CallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ck call, MethodResult result) {
        switch (kind) {
            case 28:
                Object target = ((WorkDatabaseSchema) owner).target;
                // A null target, or one that does not handle method calls, fails instanceof and is
                // answered as not implemented.
                if (target instanceof MethodCallHandler) {
                    ((MethodCallHandler) target).onMethodCall(call, result);
                } else {
                    result.notImplemented();
                }
                return;
            case 23:
                // These casts sit outside the try, so a wrong owner or secondary type throws to
                // the caller instead of reaching result.error.
                AppSetHelper helper = (AppSetHelper) owner;
                Activity activity = (Activity) helper.secondary;
                try {
                    switch (call.l) {
                        case "SystemChrome.setPreferredOrientations":
                            activity.setRequestedOrientation(AppSetHelper.parseOrientation(helper, (JSONArray) call.m));
                            break;
                        case "SystemChrome.setEnabledSystemUIOverlays":
                            // Starts from immersiveSticky, all bars hidden; each overlay given is shown.
                            int flags = UI_MODE_FLAGS[3];
                            for (Object overlay : AppSetHelper.parseSystemUiOverlays(helper, (JSONArray) call.m)) {
                                // TOP_OVERLAYS clears FULLSCREEN to show the status bar, and any
                                // other overlay clears HIDE_NAVIGATION; for example, with only top
                                // given, IMMERSIVE_STICKY stays set and the navigation bar stays
                                // hidden.
                                flags &= overlay == SystemUiOverlay.TOP_OVERLAYS ? ~View.SYSTEM_UI_FLAG_FULLSCREEN : ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                            }
                            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                            break;
                        case "SystemChrome.setEnabledSystemUIMode":
                            activity.getWindow().getDecorView().setSystemUiVisibility(UI_MODE_FLAGS[AppSetHelper.parseSystemUiMode(helper, (String) call.m)]);
                            break;
                        case "SystemChrome.setSystemUIOverlayStyle":
                            SystemBarStyle style = AppSetHelper.parseSystemBarStyle(helper, (JSONObject) call.m);
                            // Only statusBarColor is read from the style; a null color leaves the
                            // window's color as it was.
                            if (style.statusBarColor != null) {
                                activity.getWindow().setStatusBarColor(style.statusBarColor);
                            }
                            break;
                        default:
                            // Returns here so the success reply after the switch is not sent as
                            // well.
                            result.notImplemented();
                            return;
                    }
                } catch (Exception e) {
                    // The parameters are details, code, message, so this sends code "error", the
                    // exception's message and no details.
                    result.error(null, "error", e.getMessage());
                    return;
                }
                result.success(null);
                return;
            default:
                // Every kind other than 28 and 23 ends here.
                result.notImplemented();
        }
    }
}
