// Stand-in for the shaded protobuf runtime of DataStore: an immutable run of bytes.
package androidx.datastore.preferences.protobuf;

public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
