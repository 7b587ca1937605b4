package registry;

import bytes.ByteSequence;

/** Parser for keys; kept in its own registry map. Equality is identity. */
public class KeyParser {
  public final Class serializationClass;
  public final ByteSequence objectIdentifier;

  public KeyParser(Class serializationClass, ByteSequence objectIdentifier) {
    this.serializationClass = serializationClass;
    this.objectIdentifier = objectIdentifier;
  }
}
