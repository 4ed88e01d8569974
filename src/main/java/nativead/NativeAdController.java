/*
 * Holds what a native ad needs: its id, a context, a template style and the sink that keeps loaded
 * ads by id. templateView starts null and is the only field that can be changed later.
 */
package nativead;

import android.content.Context;

import bridge.AdEventSink;

import com.google.android.ads.nativetemplates.TemplateView;

import style.TemplateStyle;

public class NativeAdController {
    public final int adId;
    public final Context context;
    public final TemplateStyle templateStyle;
    public final AdEventSink eventSink;
    public TemplateView templateView;

    public NativeAdController(int adId, Context context, TemplateStyle templateStyle, AdEventSink eventSink) {
        this.adId = adId;
        this.context = context;
        this.templateStyle = templateStyle;
        this.eventSink = eventSink;
    }
}
