/*
 * Throws a NullPointerException with no message when the value is null, and otherwise returns.
 */
package guard;

public final class Guards {
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
