package engine;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/** One factory per JCE engine that the AEAD and MAC code use. A null provider means the default lookup. */
public enum EngineFactory {
  CIPHER,
  MAC;

  public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
    if (this == CIPHER) {
      return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
    return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
  }
}
