package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// Stand-in for the ad SDK (Google Play services), which can't be had here: an executor of ad requests.
public interface xz extends Executor {
}
