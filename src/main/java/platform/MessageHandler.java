/*
 * Holds a single final channel reference set by the constructor.
 */
package platform;

import com.google.android.gms.internal.ads.od;

public class MessageHandler {
    public final od channel;

    public MessageHandler(od channel) {
        this.channel = channel;
    }
}
