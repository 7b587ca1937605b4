// Stand-in for the shaded protobuf runtime of Tink: an immutable run of bytes.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
