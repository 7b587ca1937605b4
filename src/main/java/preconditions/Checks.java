/*
 * Argument checks that return the value unchanged, so a call can wrap an expression inline.
 */
package preconditions;

public final class Checks {
    public static String checkNotEmpty(String value) {
        // Null and empty both fail here.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Expected a non-empty string");
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Expected a value");
        }
        return value;
    }
}
