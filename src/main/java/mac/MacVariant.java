package mac;

/** How a tag is prefixed: DEFAULT adds no prefix, the others a marker byte and the key id. */
public enum MacVariant {
  DEFAULT,
  PREFIX_BYTE_ZERO,
  PREFIX_BYTE_ONE
}
