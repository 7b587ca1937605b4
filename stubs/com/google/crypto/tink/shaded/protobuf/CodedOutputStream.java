// Stand-in for the shaded protobuf runtime of Tink: its field writer, handing the bytes to protobuf-java.
package com.google.crypto.tink.shaded.protobuf;

import app.util.WrapperHelper;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class CodedOutputStream {
    // Set by the WrapperHelper built over this writer; message and group bodies are written through it.
    public WrapperHelper wrapper;
    final com.google.protobuf.CodedOutputStream out;

    public CodedOutputStream(OutputStream os) {
        out = com.google.protobuf.CodedOutputStream.newInstance(os);
    }

    interface Op { void run() throws IOException; }

    // The callers declare no IOException, so a stream failure is passed on unchecked.
    void w(Op op) {
        try { op.run(); } catch (IOException ex) { throw new UncheckedIOException(ex); }
    }

    public static int computeUInt64SizeNoTag(long v) { return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(v); }
    public static int computeInt32SizeNoTag(int v) { return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(v); }
    public static int computeUInt32SizeNoTag(int v) { return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(v); }

    public void writeFixed32(int f, int v) { w(() -> out.writeFixed32(f, v)); }
    public void writeFixed64(int f, long v) { w(() -> out.writeFixed64(f, v)); }
    public void writeUInt64(int f, long v) { w(() -> out.writeUInt64(f, v)); }
    public void writeTag(int f, int wireType) { w(() -> out.writeTag(f, wireType)); }
    public void writeInt32NoTag(int v) { w(() -> out.writeInt32NoTag(v)); }
    public void writeUInt32NoTag(int v) { w(() -> out.writeUInt32NoTag(v)); }
    public void writeUInt64NoTag(long v) { w(() -> out.writeUInt64NoTag(v)); }
    public void writeFixed32NoTag(int v) { w(() -> out.writeFixed32NoTag(v)); }
    public void writeFixed64NoTag(long v) { w(() -> out.writeFixed64NoTag(v)); }
    public void write(byte v) { w(() -> out.write(v)); }
    public void writeBytesNoTag(ByteString v) { w(() -> out.writeByteArrayNoTag(v.bytes)); }
    public void writeStringNoTag(String v) { w(() -> out.writeStringNoTag(v)); }

    public void flush() { w(out::flush); }
}
