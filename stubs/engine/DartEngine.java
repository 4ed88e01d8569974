package engine;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Flutter engine, which can't be had here. It keeps each message Android sends
 * to Dart and each answer Android gives to Dart, lets Dart answer a sent message, and delivers a
 * message from Dart to the DartMessenger.
 */
public class DartEngine {
    public record Message(String channel, ByteBuffer data, int replyId) {
    }

    public DartMessenger messenger;
    public final List<Message> sent = new CopyOnWriteArrayList<>();
    public final Map<Integer, ByteBuffer> answers = Collections.synchronizedMap(new HashMap<>());
    private int lastReplyId;

    /**
     * Only records the message, whereas the Flutter engine would deliver it to Dart.
     */
    public void dispatchPlatformMessage(String channel, ByteBuffer message, int replyId) {
        sent.add(new Message(channel, message, replyId));
    }

    public void answer(int replyId, ByteBuffer reply) {
        messenger.handlePlatformMessageResponse(replyId, reply);
    }

    /**
     * Returns the id under which Android's answer is kept in `answers`.
     */
    public int sendFromDart(String channel, ByteBuffer message) {
        int replyId = ++lastReplyId;
        messenger.handleMessageFromDart(channel, message, replyId);
        return replyId;
    }

    public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer reply) {
        answers.put(replyId, reply);
    }
}
