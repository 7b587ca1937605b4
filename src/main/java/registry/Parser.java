package registry;

import bytes.ByteSequence;

/** Reads serializations of one class that carry the given object identifier. Equality is identity. */
public class Parser {
  public final Class serializationClass;
  public final ByteSequence objectIdentifier;

  public Parser(Class serializationClass, ByteSequence objectIdentifier) {
    this.serializationClass = serializationClass;
    this.objectIdentifier = objectIdentifier;
  }
}
