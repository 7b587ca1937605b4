// Stand-in for the shaded protobuf runtime of DataStore: its field writer, handing the bytes to protobuf-java.
package androidx.datastore.preferences.protobuf;

import app.util.WrapperHelper;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

public class CodedOutputStream {
    public static Logger d = Logger.getLogger(CodedOutputStream.class.getName());
    // Set by the WrapperHelper built over this writer; message and group bodies are written through it.
    public WrapperHelper c;
    final com.google.protobuf.CodedOutputStream out;

    public CodedOutputStream(OutputStream os) {
        out = com.google.protobuf.CodedOutputStream.newInstance(os);
    }

    interface Op { void run() throws IOException; }

    // The callers declare no IOException, so a stream failure is passed on unchecked.
    void w(Op op) {
        try { op.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static int z(long v) { return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(v); }
    public static int n(int v) { return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(v); }
    public static int x(int v) { return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(v); }

    public void G(int f, int v) { w(() -> out.writeFixed32(f, v)); }
    public void K(int f, int v) { w(() -> out.writeInt32(f, v)); }
    public void C(int f, boolean v) { w(() -> out.writeBool(f, v)); }
    public void T(int f, long v) { w(() -> out.writeUInt64(f, v)); }
    public void I(int f, long v) { w(() -> out.writeFixed64(f, v)); }
    public void R(int f, int v) { w(() -> out.writeUInt32(f, v)); }
    public void O(int f, String v) { w(() -> out.writeString(f, v)); }
    public void E(int f, ByteString v) { w(() -> out.writeByteArray(f, v.bytes)); }

    public void M(int f, b_2 message, Schema schema) {
        Q(f, 2);
        S(message.b(schema));
        schema.i(message, c);
    }

    public void Q(int f, int wireType) { w(() -> out.writeTag(f, wireType)); }
    public void S(int v) { w(() -> out.writeUInt32NoTag(v)); }
    public void L(int v) { w(() -> out.writeInt32NoTag(v)); }
    public void U(long v) { w(() -> out.writeUInt64NoTag(v)); }
    public void H(int v) { w(() -> out.writeFixed32NoTag(v)); }
    public void J(long v) { w(() -> out.writeFixed64NoTag(v)); }
    public void B(byte v) { w(() -> out.write(v)); }

    public void flush() { w(out::flush); }
}
