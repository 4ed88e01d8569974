package messaging;

import com.google.android.gms.internal.ads.ck;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method calls as JSON: a call is {"method": name, "args": arguments}, a success reply [result]
 * and an error reply [code, message, details].
 */
public class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();

    public ck decodeMethodCall(ByteBuffer message) throws JSONException {
        // Reads the buffer from its position to its limit, which leaves it consumed.
        JSONObject call = new JSONObject(StandardCharsets.UTF_8.decode(message).toString());
        Object args = call.opt("args");
        // Missing args and JSON null args both become null; a missing method throws JSONException.
        return new ck(call.getString("method"), args == JSONObject.NULL ? null : args);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // A result of 5 encodes as [5].
        return MessageCodec.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // A null message or null details become JSON null: ["error",null,null].
        return MessageCodec.INSTANCE.encodeMessage(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }
}
