package aead;

/** Ciphertext prefix of an AES-CTR-HMAC key: none, or a marker byte 0 or 1 followed by the key id. */
public enum AesCtrHmacVariant {
  NO_PREFIX,
  PREFIX_BYTE_ZERO,
  PREFIX_BYTE_ONE
}
