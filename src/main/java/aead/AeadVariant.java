package aead;

/** Variant preset in a kind-9 builder. */
public enum AeadVariant {
  DEFAULT
}
