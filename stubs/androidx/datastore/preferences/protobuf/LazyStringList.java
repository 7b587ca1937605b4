// Stand-in for the shaded protobuf runtime of DataStore: a string list that may keep elements as raw bytes.
package androidx.datastore.preferences.protobuf;

import java.util.List;

public interface LazyStringList extends List<String> {
    // The element as stored: a String or a ByteString.
    Object getRaw(int index);
}
