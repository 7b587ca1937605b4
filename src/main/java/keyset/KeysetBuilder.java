package keyset;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** Builder over a KeysetProto; the keyset manager (a WrapperHelper) adds keys through it. */
public final class KeysetBuilder extends GeneratedMessageLite.Builder {
  public KeysetBuilder() {
    super(new KeysetProto());
  }

  // The keys themselves are never changed after they are built, so sharing them is safe.
  @Override
  protected Object copy(Object message) {
    KeysetProto copy = new KeysetProto();
    copy.keys.addAll(((KeysetProto) message).keys);
    return copy;
  }
}
