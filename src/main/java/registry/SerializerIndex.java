/*
 * Value key for serializer registry maps built from the class pair, so equal pairs find the same
 * entry whatever the instance.
 */
package registry;

import java.util.Objects;

/** Registry key of a (key) serializer: the class pair it converts between. */
public final class SerializerIndex {
  public final Class objectClass;
  public final Class serializationClass;

  public SerializerIndex(Class objectClass, Class serializationClass) {
    this.objectClass = objectClass;
    this.serializationClass = serializationClass;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SerializerIndex)) {
      return false;
    }
    SerializerIndex other = (SerializerIndex) o;
    // Order matters: a pair with the two classes swapped is a different key.
    return objectClass.equals(other.objectClass) && serializationClass.equals(other.serializationClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(objectClass, serializationClass);
  }

  // Shown in the duplicate-registration error.
  @Override
  public String toString() {
    // Simple names only, so classes from different packages can print identically.
    return objectClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
  }
}
