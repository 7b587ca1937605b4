package registry;

/** Turns objects of one class into serializations of another. Equality is identity. */
public class Serializer {
  public final Class objectClass;
  public final Class serializationClass;

  public Serializer(Class objectClass, Class serializationClass) {
    this.objectClass = objectClass;
    this.serializationClass = serializationClass;
  }
}
