/*
 * Drives WrapperHelper's protobuf field writers over both the DataStore and the Tink
 * CodedOutputStream stubs, then reads the bytes back with protobuf-java's CodedInputStream. record
 * writes one field of every scalar kind, plus strings, bytes, a nested message and a group.
 * packedAndUnpackedLists writes each list kind in both encodings and with both writers. check
 * walks fields from 1 upward in order, matching each tag, wire type and value.
 */
package writers;

import static org.junit.Assert.*;

import androidx.datastore.preferences.protobuf.*;
import app.util.WrapperHelper;
import com.google.protobuf.CodedInputStream;
import java.io.ByteArrayOutputStream;
import java.util.*;
import org.junit.Test;

public class WritersTest {
  static final byte[] XY = "xy".getBytes();
  /**
   * A NaN with extra payload bits; raw comparison in check tells it apart from a plain Double.NaN.
   */
  static final double NAN = Double.longBitsToDouble(0x7ff8000000000123L);
  static final List D = List.of(1.5, NAN), F = List.of(-0f), B = List.of(true, false),
      J = List.of(1L, 300L, -1L), I = List.of(1, -1, 300), E = List.of();
  // By field number - 1: CodedInputStream.read<KIND> and wire type.
  static final String[] KIND = "Double Float Int64 UInt64 Fixed64 SFixed64 SInt64 Int32 Enum UInt32 Fixed32 SFixed32 SInt32 Bool String".split(" ");
  /**
   * Digit f is the wire type of field f + 1: 0 varint, 1 64-bit, 2 length-delimited, 5 32-bit.
   */
  static final String WT = "150011000055002";

  ByteArrayOutputStream bo;
  Runnable flush;

  WrapperHelper start(boolean tink) {
    var d = new CodedOutputStream(bo = new ByteArrayOutputStream());
    var t = new com.google.crypto.tink.shaded.protobuf.CodedOutputStream(bo);
    // Both writers share one ByteArrayOutputStream and buffer their output, so both must be
    // flushed before the bytes are read back.
    flush = () -> { d.flush(); t.flush(); };
    return tink ? new WrapperHelper(t) : new WrapperHelper(d);
  }

  CodedInputStream in() { flush.run(); return CodedInputStream.newInstance(bo.toByteArray()); }

  // Lazy string list holding a ByteString; also a schema.
  static class Fix extends ArrayList<String> implements LazyStringList, com.google.crypto.tink.shaded.protobuf.LazyStringList,
      Schema, com.google.crypto.tink.shaded.protobuf.Schema {
    Object bs;
    Fix(Object bs) { this.bs = bs; add("a"); add("a"); }
    /**
     * Element 1 is listed as "a" but its raw form is the ByteString, so the writer is expected to
     * emit "xy" for it.
     */
    public Object getRaw(int i) { return i == 0 ? "a" : bs; }
    /**
     * Ignores the message and always writes field 1 as NAN, so the sizing pass and the real pass
     * produce the same body.
     */
    public void writeTo(Object m, WrapperHelper w) { w.writeDoubleField(1, NAN); }
  }

  static void tag(CodedInputStream in, int f, int wt) throws Exception { assertEquals(f << 3 | wt, in.readTag()); }

  // Double.equals hides a lost NaN payload.
  static Object raw(Object o) { return o instanceof Double ? Double.doubleToRawLongBits((Double) o) : o; }

  static CodedInputStream check(CodedInputStream in, boolean p, Object... v) throws Exception {
    for (int f = 0; f < v.length; f++) {
      CodedInputStream r = in;
      // Packed, each field is one length-delimited record whose content is read as its own stream.
      // For I = 1, -1, 300, int32 takes 1 + 10 + 2 = 13 bytes, while sint32 zigzags to 2, 1, 600
      // for 1 + 1 + 2 = 4. An empty packed list is still expected to carry its tag and a zero
      // length.
      if (p) {
        tag(in, f + 1, 2);
        var b = in.readBytes();
        // int32 -1 takes 10 bytes, zigzag -1 one.
        if (f == 7 || f == 12) assertEquals(f == 7 ? 13 : 4, b.size());
        r = b.newCodedInput();
      }
      for (Object o : v[f] instanceof List ? (List) v[f] : List.of(v[f])) {
        // Unpacked, every element carries its own tag, so an empty list leaves nothing to read.
        if (!p) tag(in, f + 1, WT.charAt(f) - '0');
        // Reads by reflection with the method named by KIND; field 7, for example, uses
        // readSInt64.
        assertEquals(raw(o), raw(CodedInputStream.class.getMethod("read" + KIND[f]).invoke(r)));
      }
      // Unpacked, r is the outer stream, which still holds later fields, so the end is checked
      // only in packed mode.
      assertTrue(r.isAtEnd() || !p);
    }
    return in;
  }

  void record(boolean tink) throws Exception {
    var h = start(tink);
    Object bs = tink ? new com.google.crypto.tink.shaded.protobuf.ByteString(XY) : new ByteString(XY);
    Fix x = new Fix(bs);
    // writeFloatField takes its value before the field number. The -1 written as uint64 reads back
    // as -1L.
    h.writeDoubleField(1, NAN); h.writeFloatField(1.5f, 2); h.writeInt64Field(3, -9); h.writeUInt64Field(4, -1);
    h.writeFixed64Field(5, -7); h.writeSFixed64Field(6, -8); h.writeSInt64Field(7, -3); h.writeInt32Field(8, -1);
    h.writeEnumField(9, -2); h.writeUInt32Field(10, -1); h.writeFixed32Field(11, -5); h.writeSFixed32Field(12, -6);
    h.writeSInt32Field(13, -1); h.writeBoolField(14, true);
    h.writeStringList(15, x); h.writeStringList(15, List.of("b")); h.writeBytesList(15, List.of(bs));
    if (tink) {
      Object m = new com.google.crypto.tink.shaded.protobuf.AbstractMessageLite() {};
      h.writeBytesField(15, (com.google.crypto.tink.shaded.protobuf.ByteString) bs);
      h.writeTinkMessageField(16, x, m); h.writeGroupField(17, x, m);
    } else {
      h.writeByteStringField(15, (ByteString) bs); h.writeMessageField(16, x, new AbstractMessageLite() {});
      h.writeDatastoreGroupField(17, x, new AbstractMessageLite() {});
    }
    var in = check(in(), false, NAN, 1.5f, -9L, -1L, -7L, -8L, -3L, -1, -2, -1, -5, -6, -1, true,
        List.of("a", "xy", "b", "xy", "xy"));
    // The nested message is length-delimited and its body is the schema's single NAN field.
    tag(in, 16, 2); assertTrue(check(in.readBytes().newCodedInput(), false, NAN).isAtEnd());
    // The group is framed by a start-group tag (wire type 3) and an end-group tag (4), with its
    // body inline between them.
    tag(in, 17, 3); check(in, false, NAN); tag(in, 17, 4);
    assertTrue(in.isAtEnd());
  }

  @Test public void datastoreRecord() throws Exception { record(false); }

  @Test public void tinkRecord() throws Exception { record(true); }

  @Test public void packedAndUnpackedLists() throws Exception {
    // Bit 0 of k selects the Tink writer and k > 1 selects packed encoding, so all four
    // combinations run.
    for (int k = 0; k < 4; k++) {
      boolean p = k > 1;
      var h = start(k % 2 > 0);
      h.writeDoubleList(1, D, p); h.writeFloatList(2, F, p); h.writeInt64List(3, J, p); h.writeUInt64List(4, J, p);
      h.writeFixed64List(5, J, p); h.writeSFixed64List(6, J, p); h.writeSInt64List(7, J, p); h.writeInt32List(8, I, p);
      h.writeEnumList(9, I, p); h.writeUInt32List(10, I, p); h.writeFixed32List(11, I, p); h.writeSFixed32List(12, I, p);
      h.writeSInt32List(13, I, p); h.writeBoolList(14, B, p); h.writeInt32List(15, E, p);
      assertTrue(check(in(), p, D, F, J, J, J, J, J, I, I, I, I, I, I, B, E).isAtEnd());
    }
  }
}
