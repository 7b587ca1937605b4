/*
 * Receives raw bytes sent on a channel and answers through the reply.
 */
package channel;

import java.nio.ByteBuffer;

public interface BinaryHandler {
  void onMessage(ByteBuffer message, BinaryReply reply);
}
