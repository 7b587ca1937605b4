/*
 * Converts channel messages between objects and the bytes a Messenger carries.
 */
package channel;

import java.nio.ByteBuffer;

public interface MessageEncoder {
  ByteBuffer encode(Object message);

  Object decode(ByteBuffer message);
}
