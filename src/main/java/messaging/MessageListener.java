/*
 * Handles one incoming message and answers through the given BinaryReply.
 */
package messaging;

import java.nio.ByteBuffer;

public interface MessageListener {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
