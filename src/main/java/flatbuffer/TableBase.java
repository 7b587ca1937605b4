package flatbuffer;

import java.nio.ByteBuffer;

// A table inside a flatbuffer. Offsets here are vtable byte offsets: 4 is the first field, 6 the second.
public class TableBase {
  public final ByteBuffer buffer;
  public final int position;

  public TableBase(ByteBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
  }

  /** The field's offset from `position`, or 0 when the vtable does not hold it. */
  public int offset(int vtableOffset) {
    int vtable = position - buffer.getInt(position);
    return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
  }

  // A vector field holds a relative offset to the vector's int count, which its elements follow.
  int vectorAt(int vtableOffset) {
    int field = position + offset(vtableOffset);
    return field + buffer.getInt(field);
  }

  /** Element count of the vector field, 0 when absent. */
  public int vectorLength(int vtableOffset) {
    return offset(vtableOffset) == 0 ? 0 : buffer.getInt(vectorAt(vtableOffset));
  }

  /** Byte position of the vector field's first element. */
  public int vectorStart(int vtableOffset) {
    return vectorAt(vtableOffset) + 4;
  }

  /** The table at `index` of a vector of tables; each element is a relative offset to its table. */
  public TableBase tableAt(int vtableOffset, int index) {
    int element = vectorStart(vtableOffset) + index * 4;
    return new TableBase(buffer, element + buffer.getInt(element));
  }
}
