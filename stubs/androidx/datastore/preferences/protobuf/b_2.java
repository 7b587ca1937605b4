// Stand-in for the shaded protobuf runtime of DataStore: the base of generated messages.
package androidx.datastore.preferences.protobuf;

import app.util.WrapperHelper;
import java.io.ByteArrayOutputStream;

public abstract class b_2 {
    // Serialized size: the schema writes the message once to count its bytes.
    public int b(Schema schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = new CodedOutputStream(bytes);
        schema.i(this, new WrapperHelper(out));
        out.flush();
        return bytes.size();
    }
}
