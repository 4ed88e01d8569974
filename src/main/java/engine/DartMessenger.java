/*
 * Outgoing messages go to the engine under a fresh reply id, and the engine's later response is
 * matched back to the stored BinaryReply by that id. Incoming messages are routed by channel name
 * to a registered listener, whose answer returns to the engine under the id Dart sent. Concurrent
 * maps and an atomic counter let registration, sending and responses happen on different threads.
 * The constructor stores this messenger in the engine's messenger field.
 */
package engine;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import messaging.BinaryReply;
import messaging.MessageListener;
import messaging.MethodCodec;

import support.Dispatcher;

/**
 * Carries binary messages between Android and Dart through the engine.
 */
public class DartMessenger {
    /**
     * A null queue means the listener runs on the thread that delivered the message.
     */
    private record Registration(MessageListener listener, Dispatcher queue) {
    }

    private final DartEngine engine;
    private final Map<String, Registration> handlers = new ConcurrentHashMap<>();
    private final Map<Integer, BinaryReply> pendingReplies = new ConcurrentHashMap<>();
    /**
     * Starts at 1 because 0 marks a message with no reply.
     */
    private final AtomicInteger nextReplyId = new AtomicInteger(1);

    public DartMessenger(DartEngine engine) {
        this.engine = engine;
        engine.messenger = this;
    }

    /**
     * Reply id 0 tells the engine that no reply is expected.
     */
    public void dispatch(String channel, ByteBuffer message, BinaryReply callback) {
        int replyId = 0;
        if (callback != null) {
            replyId = nextReplyId.getAndIncrement();
            // The callback is stored before the engine is called, so even an immediate response
            // finds it.
            pendingReplies.put(replyId, callback);
        }
        engine.dispatchPlatformMessage(channel, message, replyId);
    }

    public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        // remove, not get, so each callback runs at most once and an unknown or repeated id is
        // ignored.
        BinaryReply callback = pendingReplies.remove(replyId);
        if (callback != null) {
            callback.reply(reply);
        }
    }

    public void registerHandler(String channel, MessageListener listener, Dispatcher queue) {
        if (listener == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, new Registration(listener, queue));
        }
    }

    public Dispatcher createDispatcher(MethodCodec options) {
        return new Dispatcher(1);
    }

    /**
     * A message from Dart runs its channel's listener, on its queue's thread when it has one; with
     * no listener it is answered with null.
     */
    public void handleMessageFromDart(String channel, ByteBuffer message, int replyId) {
        Registration registration = handlers.get(channel);
        if (registration == null) {
            engine.invokePlatformMessageResponseCallback(replyId, null);
            return;
        }
        Runnable delivery = () -> registration.listener.onMessage(message, reply -> engine.invokePlatformMessageResponseCallback(replyId, reply));
        if (registration.queue != null) {
            registration.queue.queue.execute(delivery);
        } else {
            delivery.run();
        }
    }
}
