package aead;

import mac.HashKind;

/** Sizes (in bytes) and hash of an AES-CTR-HMAC AEAD, and its prefix variant. */
public final class AesCtrHmacParams {
  public final int aesKeySize;
  public final int hmacKeySize;
  public final int ivSize;
  public final int tagSize;
  public final HashKind hash;
  public final AesCtrHmacVariant variant;

  public AesCtrHmacParams(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, HashKind hash, AesCtrHmacVariant variant) {
    this.aesKeySize = aesKeySize;
    this.hmacKeySize = hmacKeySize;
    this.ivSize = ivSize;
    this.tagSize = tagSize;
    this.hash = hash;
    this.variant = variant;
  }
}
