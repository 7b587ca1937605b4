// Stand-in for the shaded protobuf runtime of DataStore: its argument checks.
package androidx.datastore.preferences.protobuf;

public final class Internal {
    public static <T> T checkNotNull(T obj, String name) {
        if (obj == null) throw new NullPointerException(name);
        return obj;
    }
}
