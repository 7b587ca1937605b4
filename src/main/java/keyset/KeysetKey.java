package keyset;

import bytes.ByteSequence;

/** Key data: which key type it is and its key bytes. */
public final class KeysetKey {
  public final String typeUrl;
  public final ByteSequence value;

  public KeysetKey(String typeUrl, ByteSequence value) {
    this.typeUrl = typeUrl;
    this.value = value;
  }
}
