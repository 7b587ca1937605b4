package mac;

/** Hash functions an HMAC can run on. */
public enum HashKind {
  SHA1,
  SHA224,
  SHA256,
  SHA384,
  SHA512
}
