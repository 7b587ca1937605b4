/*
 * Supplies one Object whose identity is the key for a scope's job in its context.
 */
package coroutines;

public final class JobKeyHolder {
  public static final Object key = new Object();
}
