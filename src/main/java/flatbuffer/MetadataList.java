package flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Root table of the emoji metadata; field 6 is the vector of emoji items.
public class MetadataList extends TableBase {
  /** Reads the root table whose offset is the int at the buffer's position. */
  public MetadataList(ByteBuffer buffer) {
    super(buffer.order(ByteOrder.LITTLE_ENDIAN), buffer.getInt(buffer.position()) + buffer.position());
  }
}
