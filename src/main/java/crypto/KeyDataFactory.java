/*
 * Fills template.keySize bytes from one shared SecureRandom and pairs them with the template's
 * type URL.
 */
package crypto;

import bytes.ByteSequence;
import java.security.SecureRandom;
import keyset.KeyTemplateProto;
import keyset.KeysetKey;

/** Makes fresh key data for a template. */
public final class KeyDataFactory {
  private static final SecureRandom random = new SecureRandom();

  public static KeysetKey newKeyData(KeyTemplateProto template) {
    // A negative keySize throws NegativeArraySizeException, and zero gives empty key bytes.
    byte[] key = new byte[template.keySize];
    random.nextBytes(key);
    return new KeysetKey(template.typeUrl, ByteSequence.copyOf(key));
  }
}
