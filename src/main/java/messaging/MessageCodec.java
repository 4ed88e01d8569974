package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Encodes messages as UTF-8 JSON text: a string becomes a JSON string, a map a JSON object.
 */
public class MessageCodec {
    public static final MessageCodec INSTANCE = new MessageCodec();

    public ByteBuffer encodeMessage(Object message) {
        // Null wraps to JSONObject.NULL, which encodes as null.
        Object json = JSONObject.wrap(message);
        // Quotes a bare string: hi becomes "hi", four bytes.
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }
}
