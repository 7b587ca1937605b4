package registry;

/** Serializer for keys; kept in its own registry map. Equality is identity. */
public class KeySerializer {
  public final Class objectClass;
  public final Class serializationClass;

  public KeySerializer(Class objectClass, Class serializationClass) {
    this.objectClass = objectClass;
    this.serializationClass = serializationClass;
  }
}
