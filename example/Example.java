// A caller's walk through a few of the library's jobs, on the plain JVM.
import aead.AesCtrHmacKey;
import aead.AesCtrHmacParams;
import aead.AesCtrHmacVariant;
import app.bridge.DynamicHolder;
import app.util.WrapperHelper;
import changes.ChangeType;
import changes.ViewChange;
import common.SizeHolder;
import documents.DocumentKey;
import documents.DocumentRecord;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;
import mac.HashKind;
import mac.MacParams;
import support.StringHelper;

public class Example {
  public static void main(String[] args) throws Exception {
    // HMAC parameters: key size, tag size and hash, the variant preset to DEFAULT.
    DynamicHolder hmac = new DynamicHolder(new StringHelper());
    hmac.first = 32;
    hmac.second = 16;
    hmac.third = HashKind.SHA256;
    MacParams mac = hmac.buildHmacParameters();
    System.out.println("HMAC: key " + mac.keySize + ", tag " + mac.tagSize + ", " + mac.hash + ", " + mac.variant);

    // An AES-CTR-HMAC key with id 258 and a PREFIX_BYTE_ZERO output prefix.
    AesCtrHmacParams params = new AesCtrHmacParams(16, 32, 16, 16, HashKind.SHA256, AesCtrHmacVariant.PREFIX_BYTE_ZERO);
    DynamicHolder aead = new DynamicHolder(params, new SizeHolder(16), new SizeHolder(32), 258, 8);
    AesCtrHmacKey key = aead.buildAesCtrHmacAead();
    System.out.println("AES-CTR-HMAC key " + key.id + ", output prefix " + key.outputPrefix);

    // A few protobuf fields through the Tink writer.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    com.google.crypto.tink.shaded.protobuf.CodedOutputStream out = new com.google.crypto.tink.shaded.protobuf.CodedOutputStream(bytes);
    WrapperHelper writer = new WrapperHelper(out);
    writer.writeInt32Field(1, 150);
    writer.writeSInt32Field(2, -1);
    writer.writeStringList(3, Arrays.asList("hi"));
    writer.writeFixed32List(4, Arrays.asList(1, 2), true);
    out.flush();
    StringBuilder hex = new StringBuilder();
    for (byte b : bytes.toByteArray()) {
      hex.append(String.format("%02x ", b));
    }
    System.out.println("Fields: " + hex.toString().trim());

    // Two changes to one document fold into one: added, then modified, stays added.
    WrapperHelper changes = new WrapperHelper(29);
    DocumentRecord doc = new DocumentRecord(new DocumentKey("rooms/a"));
    changes.mergeChange(new ViewChange(ChangeType.ADDED, doc));
    changes.mergeChange(new ViewChange(ChangeType.MODIFIED, new DocumentRecord(doc.key)));
    for (Object entry : ((Map) changes.target).entrySet()) {
      Map.Entry change = (Map.Entry) entry;
      System.out.println("Change: " + ((DocumentKey) change.getKey()).path + " " + ((ViewChange) change.getValue()).type);
    }
  }
}
