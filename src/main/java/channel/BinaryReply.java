package channel;

import java.nio.ByteBuffer;

public interface BinaryReply {
  // A null reply is the empty answer.
  void reply(ByteBuffer reply);
}
