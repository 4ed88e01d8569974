/*
 * Names a channel on a BinaryMessenger and keeps the codec that its DispatchCallback uses to
 * decode calls and encode replies.
 */
package messaging;

import support.DispatchCallback;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Registers the handler under this channel's name; null unregisters it.
     */
    public void setHandler(MethodCallHandler handler) {
        DispatchCallback callback = null;
        if (handler != null) {
            // Kind 0 makes the callback decode with this channel's codec and pass each call to
            // handler, which is set on the next line.
            callback = new DispatchCallback(this, 0);
            callback.handler = handler;
        }
        messenger.sendPlatformMessage(name, callback);
    }
}
