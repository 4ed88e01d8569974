package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Kb;

import template.TemplateStyles;

// Stand-in for the ad SDK's native template view, which can't be had here: it keeps its styles and its ad.
public class TemplateView extends FrameLayout {
    public TemplateStyles styles;
    public Kb nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    /**
     * Stores only; TemplateView fills its views.
     */
    public void setNativeAd(Kb nativeAd) {
        this.nativeAd = nativeAd;
    }
}
