// Stand-in for the shaded protobuf runtime of Tink: a string list that may keep elements as raw bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

public interface LazyStringList extends List<String> {
    // The element as stored: a String or a ByteString.
    Object getRaw(int index);
}
