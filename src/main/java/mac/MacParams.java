/*
 * Holds one checked HMAC setup as final fields: key size, tag size, tag prefix variant and hash
 * function.
 */
package mac;

/** Checked HMAC parameters, built by DynamicHolder.buildHmacParameters. */
public final class MacParams {
  public final int keySize;
  public final int tagSize;
  public final MacVariant variant;
  public final HashKind hash;

  /**
   * Null sizes throw NullPointerException on unboxing.
   */
  public MacParams(Integer keySize, Integer tagSize, MacVariant variant, HashKind hash) {
    this.keySize = keySize;
    this.tagSize = tagSize;
    this.variant = variant;
    this.hash = hash;
  }
}
