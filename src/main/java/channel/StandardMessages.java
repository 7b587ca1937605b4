/*
 * Encodes a tree of nulls, booleans, ints, longs, doubles, strings, byte arrays, lists and maps
 * into bytes, and reads it back. encode walks the tree depth first through writeValue, and
 * readValue consumes the buffer in that same order, recursing into nested lists and maps. Numbers
 * are big-endian as DataOutputStream writes them, so decode expects a buffer in ByteBuffer's
 * default order.
 */
package channel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Binary encoding: one type byte, then the value; lengths and counts are 4-byte ints.
public final class StandardMessages implements MessageEncoder {
  /**
   * One shared encoder; it has no instance state, so every caller can reuse it.
   */
  public static final StandardMessages INSTANCE = new StandardMessages();

  /**
   * readValue switches on these same numbers, so changing one breaks the decoding of bytes written
   * with the old value.
   */
  static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 5, STRING = 6, BYTES = 7, LIST = 8, MAP = 9;

  @Override
  public ByteBuffer encode(Object message) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      writeValue(new DataOutputStream(bytes), message);
    } catch (IOException e) {
      // an in-memory stream does not fail
      throw new UncheckedIOException(e);
    }
    // The returned buffer starts at position zero, ready to be passed to decode.
    return ByteBuffer.wrap(bytes.toByteArray());
  }

  // A null buffer is the empty answer and decodes to null.
  @Override
  public Object decode(ByteBuffer message) {
    return message == null ? null : readValue(message);
  }

  void writeValue(DataOutputStream out, Object value) throws IOException {
    if (value == null) {
      out.writeByte(NULL);
    } else if (value instanceof Boolean) {
      // A boolean is its tag alone; no payload byte follows.
      out.writeByte((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Integer) {
      out.writeByte(INT);
      // The int 150 becomes five bytes: 03, then 00 00 00 96.
      out.writeInt((Integer) value);
    } else if (value instanceof Long) {
      out.writeByte(LONG);
      out.writeLong((Long) value);
    } else if (value instanceof Double) {
      out.writeByte(DOUBLE);
      out.writeDouble((Double) value);
    } else if (value instanceof String) {
      out.writeByte(STRING);
      // The length counts UTF-8 bytes, not characters; "hi" encodes as 06 00 00 00 02 68 69.
      writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      out.writeByte(BYTES);
      writeBytes(out, (byte[]) value);
    } else if (value instanceof List) {
      out.writeByte(LIST);
      // The count comes before the items so readValue knows how many to read.
      out.writeInt(((List) value).size());
      for (Object item : (List) value) {
        writeValue(out, item);
      }
    } else if (value instanceof Map) {
      out.writeByte(MAP);
      out.writeInt(((Map) value).size());
      // Each entry writes its key and then its value, in the map's own iteration order.
      for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
        writeValue(out, entry.getKey());
        writeValue(out, entry.getValue());
      }
    } else {
      // Any other type, such as a Float or a Short, is refused rather than converted.
      throw new IllegalArgumentException("Unsupported value: " + value + " of " + value.getClass());
    }
  }

  static void writeBytes(DataOutputStream out, byte[] data) throws IOException {
    out.writeInt(data.length);
    out.write(data);
  }

  Object readValue(ByteBuffer in) {
    // Reading the tag moves the position past it, so each case starts at its own payload.
    byte type = in.get();
    switch (type) {
      case NULL:
        return null;
      case TRUE:
        return true;
      case FALSE:
        return false;
      case INT:
        return in.getInt();
      case LONG:
        return in.getLong();
      case DOUBLE:
        return in.getDouble();
      case STRING:
        return new String(readBytes(in), StandardCharsets.UTF_8);
      case BYTES:
        return readBytes(in);
      case LIST: {
        int size = in.getInt();
        List list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
          list.add(readValue(in));
        }
        return list;
      }
      case MAP: {
        int size = in.getInt();
        // Maps come back as HashMap, so the sender's entry order is not kept.
        Map map = new HashMap();
        for (int i = 0; i < size; i++) {
          // Java evaluates the put arguments left to right, so the key is read before its value,
          // matching the write order.
          map.put(readValue(in), readValue(in));
        }
        return map;
      }
      default:
        throw new IllegalArgumentException("Message corrupted: unknown type " + type);
    }
  }

  static byte[] readBytes(ByteBuffer in) {
    // A buffer shorter than the stated length makes the get throw BufferUnderflowException.
    byte[] data = new byte[in.getInt()];
    in.get(data);
    return data;
  }
}
