package support;

import java.security.SecureRandom;

/** Random key ids. */
public final class IdGenerator {
  private static final SecureRandom random = new SecureRandom();

  /** A non-negative int: the sign bit is dropped. */
  public static int randomInt() {
    return random.nextInt() & Integer.MAX_VALUE;
  }
}
