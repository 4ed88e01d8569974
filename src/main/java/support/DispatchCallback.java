package support;

import app.appset.AppSetHelper;

import com.google.android.gms.internal.ads.ck;

import java.nio.ByteBuffer;

import messaging.BinaryReply;
import messaging.MessageListener;
import messaging.MethodCallHandler;
import messaging.MethodChannel;
import messaging.MethodCodec;

import org.json.JSONException;

import plugin.MethodResult;

import tasks.TaskImpl;

/**
 * Kind 0 decodes a call with the owner channel's codec and hands it to `handler`. Kind 4 is the
 * App Set ID continuation of an AppSetHelper of kind 1.
 */
public class DispatchCallback implements MessageListener {
    public final Object owner;
    public final int kind;
    public MethodCallHandler handler;

    public DispatchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryReply reply) {
        // onMessage relies on kind 0, so owner must be a MethodChannel.
        MethodCodec codec = ((MethodChannel) owner).codec;
        ck call;
        try {
            call = codec.decodeMethodCall(message);
        } catch (JSONException e) {
            // Bad JSON is answered with an error envelope and never reaches the handler.
            reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            return;
        }
        // handler must be set; MethodChannel sets it before registering.
        handler.onMethodCall(call, new MethodResult() {
            @Override
            public void success(Object result) {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }

            @Override
            public void error(Object details, String code, String errorMessage) {
                reply.reply(codec.encodeErrorEnvelope(code, errorMessage, details));
            }

            @Override
            public void notImplemented() {
                // A null reply means not implemented.
                reply.reply(null);
            }
        });
    }

    /**
     * The task itself when it succeeded, else the shared local provider's answer.
     */
    public TaskImpl then(TaskImpl task) {
        // A task that has not failed is passed through, even while it is still pending.
        if (task.exception == null) {
            return task;
        }
        // owner's secondary must be another AppSetHelper, and its answer replaces the failed task.
        return ((AppSetHelper) ((AppSetHelper) owner).secondary).getAppSetIdInfo();
    }
}
