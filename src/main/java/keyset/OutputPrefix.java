package keyset;

/** How a key's output is prefixed. UNKNOWN_PREFIX is refused when a key is made. */
public enum OutputPrefix {
  UNKNOWN_PREFIX,
  TINK,
  LEGACY,
  RAW,
  CRUNCHY
}
