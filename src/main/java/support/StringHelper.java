package support;

/** String helpers; an instance also selects DynamicHolder's HMAC-parameters builder (kind 12). */
public final class StringHelper {
  public static String concat(String first, String second) {
    return first + second;
  }
}
