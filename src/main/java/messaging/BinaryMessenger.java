/*
 * Sends ByteBuffer messages on named channels, optionally with a BinaryReply for the answer, and
 * takes MessageListeners per channel; MethodChannel hands its listener, or null, to
 * sendPlatformMessage.
 */
package messaging;

import java.nio.ByteBuffer;

import support.Dispatcher;

public interface BinaryMessenger {
    void sendBinaryMessage(String channel, ByteBuffer message);

    void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply callback);

    void sendPlatformMessage(String channel, MessageListener message);

    void sendPlatformMessageWithCallback(String channel, MessageListener message, Dispatcher callback);

    Dispatcher createDefaultChannel();
}
