// Stand-in for the shaded protobuf runtime of DataStore: a message type's schema, as generated code provides it.
package androidx.datastore.preferences.protobuf;

import app.util.WrapperHelper;

public interface Schema {
    // Writes the message's fields through the writer.
    void writeTo(Object message, WrapperHelper writer);
}
