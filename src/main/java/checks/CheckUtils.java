/*
 * Null helpers: a parameter check whose exception names the null parameter, and an equality test
 * where two nulls count as equal.
 */
package checks;

public final class CheckUtils {
  public static void checkNotNullParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter " + name + " is null");
    }
  }

  public static boolean areEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
