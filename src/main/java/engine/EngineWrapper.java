package engine;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** Hands out a JCE engine instance for an algorithm name. */
public interface EngineWrapper {
  Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
