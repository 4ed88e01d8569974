/*
 * Holds one mutable listener reference, null until assigned.
 */
package support;

import com.google.android.gms.internal.ads.Ze;

public class AdListenerBridge {
    public Ze listener;
}
