package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import wrap.WrappedObject;

// Stand-in for the ad SDK's ad view factory, which can't be had here: it makes a plain View as the banner.
public class AdViewFactory {
    public static class Ad {
        public final WrappedObject holder;

        Ad(WrappedObject holder) {
            this.holder = holder;
        }
    }

    public final Context adContext;

    public AdViewFactory(Context adContext) {
        this.adContext = adContext;
    }

    public Ad createAd(Context context, Object size, String format, Object request, Object listener, int flags, Object options, Bundle extras, Object info) {
        return new Ad(new WrappedObject(new WrappedObject(new View(context))));
    }
}
