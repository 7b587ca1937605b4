// Stand-in for the shaded protobuf runtime of Tink: the base of generated messages.
package com.google.crypto.tink.shaded.protobuf;

import app.util.WrapperHelper;
import java.io.ByteArrayOutputStream;

public abstract class AbstractMessageLite {
    // Serialized size: the schema writes the message once to count its bytes.
    public int getSerializedSize(Schema schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = new CodedOutputStream(bytes);
        schema.writeTo(this, new WrapperHelper(out));
        out.flush();
        return bytes.size();
    }
}
