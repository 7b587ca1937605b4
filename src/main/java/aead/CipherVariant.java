package aead;

/** Variant preset in a kind-10 builder. */
public enum CipherVariant {
  DEFAULT
}
