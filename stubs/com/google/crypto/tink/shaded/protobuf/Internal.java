// Stand-in for the shaded protobuf runtime of Tink: its argument checks.
package com.google.crypto.tink.shaded.protobuf;

public final class Internal {
    public static <T> T checkNotNull(T obj, String name) {
        if (obj == null) throw new NullPointerException(name);
        return obj;
    }
}
