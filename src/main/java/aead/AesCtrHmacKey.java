/*
 * Keeps one AES-CTR-HMAC key together: its parameters, the two key parts given as sizes, the key
 * id and the output prefix, all final and set once by the constructor.
 */
package aead;

import bytes.ByteSequence;
import common.SizeHolder;

/** An AES-CTR-HMAC key as DynamicHolder.buildAesCtrHmacAead checked it. id is null for NO_PREFIX. */
public final class AesCtrHmacKey {
  public final AesCtrHmacParams parameters;
  public final SizeHolder aesKey;
  public final SizeHolder hmacKey;
  public final Integer id;
  public final ByteSequence outputPrefix;

  public AesCtrHmacKey(AesCtrHmacParams parameters, SizeHolder aesKey, SizeHolder hmacKey, Integer id, ByteSequence outputPrefix) {
    this.parameters = parameters;
    this.aesKey = aesKey;
    this.hmacKey = hmacKey;
    this.id = id;
    this.outputPrefix = outputPrefix;
  }
}
