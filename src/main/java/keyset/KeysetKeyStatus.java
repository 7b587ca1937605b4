/*
 * Models one keyset entry as plain mutable fields. The static setters write to a given instance,
 * and newBuilder supplies a builder whose copy method makes a shallow, field-by-field duplicate.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** One key of a keyset: its data, id, status and output prefix. Set only through its builder. */
public final class KeysetKeyStatus {
  public KeysetKey keyData;
  public int keyId;
  public boolean enabled;
  public OutputPrefix outputPrefixType;

  public static GeneratedMessageLite.Builder newBuilder() {
    return new GeneratedMessageLite.Builder(new KeysetKeyStatus()) {
      @Override
      protected Object copy(Object message) {
        KeysetKeyStatus from = (KeysetKeyStatus) message;
        KeysetKeyStatus to = new KeysetKeyStatus();
        // keyData is shared, not cloned, so the copy and the original refer to the same KeysetKey.
        to.keyData = from.keyData;
        to.keyId = from.keyId;
        to.enabled = from.enabled;
        to.outputPrefixType = from.outputPrefixType;
        return to;
      }
    };
  }

  public static void setKeyData(KeysetKeyStatus key, KeysetKey keyData) {
    key.keyData = keyData;
  }

  public static void setKeyId(KeysetKeyStatus key, int keyId) {
    key.keyId = keyId;
  }

  /**
   * Only ever sets enabled to true; nothing here turns it back to false.
   */
  public static void setEnabledStatus(KeysetKeyStatus key) {
    key.enabled = true;
  }

  public static void setOutputPrefixType(KeysetKeyStatus key, OutputPrefix prefix) {
    key.outputPrefixType = prefix;
  }

  public int getKeyId() {
    return keyId;
  }
}
