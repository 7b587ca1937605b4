// Stand-in for the shaded protobuf runtime of Tink: its field writer, handing the bytes to protobuf-java.
package com.google.crypto.tink.shaded.protobuf;

import app.util.WrapperHelper;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

public class CodedOutputStream {
    public static Logger e = Logger.getLogger(CodedOutputStream.class.getName());
    // Set by the WrapperHelper built over this writer; message and group bodies are written through it.
    public WrapperHelper a;
    final com.google.protobuf.CodedOutputStream out;

    public CodedOutputStream(OutputStream os) {
        out = com.google.protobuf.CodedOutputStream.newInstance(os);
    }

    interface Op { void run() throws IOException; }

    // The callers declare no IOException, so a stream failure is passed on unchecked.
    void w(Op op) {
        try { op.run(); } catch (IOException ex) { throw new UncheckedIOException(ex); }
    }

    public static int J0(long v) { return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(v); }
    public static int x0(int v) { return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(v); }
    public static int H0(int v) { return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(v); }

    public void N0(int f, int v) { w(() -> out.writeFixed32(f, v)); }
    public void P0(int f, long v) { w(() -> out.writeFixed64(f, v)); }
    public void V0(int f, long v) { w(() -> out.writeUInt64(f, v)); }
    public void T0(int f, int wireType) { w(() -> out.writeTag(f, wireType)); }
    public void R0(int v) { w(() -> out.writeInt32NoTag(v)); }
    public void U0(int v) { w(() -> out.writeUInt32NoTag(v)); }
    public void W0(long v) { w(() -> out.writeUInt64NoTag(v)); }
    public void O0(int v) { w(() -> out.writeFixed32NoTag(v)); }
    public void Q0(long v) { w(() -> out.writeFixed64NoTag(v)); }
    public void K0(byte v) { w(() -> out.write(v)); }
    public void M0(ByteString v) { w(() -> out.writeByteArrayNoTag(v.bytes)); }
    public void S0(String v) { w(() -> out.writeStringNoTag(v)); }

    public void flush() { w(out::flush); }
}
