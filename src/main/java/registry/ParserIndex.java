/*
 * Value key for parser registry maps; equals and hashCode use both fields, so separately built
 * indexes with the same class and identifier find one entry.
 */
package registry;

import bytes.ByteSequence;
import java.util.Objects;

/** Registry key of a (key) parser: the serialization class and the object identifier. */
public final class ParserIndex {
  public final Class serializationClass;
  public final ByteSequence objectIdentifier;

  public ParserIndex(Class serializationClass, ByteSequence objectIdentifier) {
    this.serializationClass = serializationClass;
    this.objectIdentifier = objectIdentifier;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ParserIndex)) {
      return false;
    }
    ParserIndex other = (ParserIndex) o;
    // Identifier comparison relies on ByteSequence.equals; a null serialization class throws
    // NullPointerException here.
    return serializationClass.equals(other.serializationClass) && objectIdentifier.equals(other.objectIdentifier);
  }

  @Override
  public int hashCode() {
    return Objects.hash(serializationClass, objectIdentifier);
  }

  // Shown in the duplicate-registration error.
  @Override
  public String toString() {
    // Prints the simple class name, so same-named classes in different packages read alike.
    return serializationClass.getSimpleName() + ", object identifier: " + objectIdentifier;
  }
}
