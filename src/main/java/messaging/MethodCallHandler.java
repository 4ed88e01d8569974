/*
 * Handles one decoded method call and answers through the MethodResult.
 */
package messaging;

import com.google.android.gms.internal.ads.ck;

import plugin.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(ck call, MethodResult result);
}
