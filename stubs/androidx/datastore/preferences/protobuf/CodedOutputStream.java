// Stand-in for the shaded protobuf runtime of DataStore: its field writer, handing the bytes to protobuf-java.
package androidx.datastore.preferences.protobuf;

import app.util.WrapperHelper;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class CodedOutputStream {
    // Set by the WrapperHelper built over this writer; message and group bodies are written through it.
    public WrapperHelper wrapper;
    final com.google.protobuf.CodedOutputStream out;

    /**
     * Protobuf's CodedOutputStream is abstract, is made through newInstance, and its write methods
     * throw IOException. This stub is a concrete class that delegates to protobuf-java and throws
     * UncheckedIOException instead.
     */
    public CodedOutputStream(OutputStream os) {
        out = com.google.protobuf.CodedOutputStream.newInstance(os);
    }

    interface Op { void run() throws IOException; }

    // The callers declare no IOException, so a stream failure is passed on unchecked.
    void w(Op op) {
        try { op.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static int computeUInt64SizeNoTag(long v) { return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(v); }
    public static int computeInt32SizeNoTag(int v) { return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(v); }
    public static int computeUInt32SizeNoTag(int v) { return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(v); }

    public void writeFixed32(int f, int v) { w(() -> out.writeFixed32(f, v)); }
    public void writeInt32(int f, int v) { w(() -> out.writeInt32(f, v)); }
    public void writeBool(int f, boolean v) { w(() -> out.writeBool(f, v)); }
    public void writeUInt64(int f, long v) { w(() -> out.writeUInt64(f, v)); }
    public void writeFixed64(int f, long v) { w(() -> out.writeFixed64(f, v)); }
    public void writeUInt32(int f, int v) { w(() -> out.writeUInt32(f, v)); }
    public void writeString(int f, String v) { w(() -> out.writeString(f, v)); }
    public void writeBytes(int f, ByteString v) { w(() -> out.writeByteArray(f, v.bytes)); }

    public void writeMessage(int f, AbstractMessageLite message, Schema schema) {
        writeTag(f, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, wrapper);
    }

    public void writeTag(int f, int wireType) { w(() -> out.writeTag(f, wireType)); }
    public void writeUInt32NoTag(int v) { w(() -> out.writeUInt32NoTag(v)); }
    public void writeInt32NoTag(int v) { w(() -> out.writeInt32NoTag(v)); }
    public void writeUInt64NoTag(long v) { w(() -> out.writeUInt64NoTag(v)); }
    public void writeFixed32NoTag(int v) { w(() -> out.writeFixed32NoTag(v)); }
    public void writeFixed64NoTag(long v) { w(() -> out.writeFixed64NoTag(v)); }
    public void write(byte v) { w(() -> out.write(v)); }

    public void flush() { w(out::flush); }
}
