/*
 * Atomic swap; StateHolderImpl compares the raw, null-marked values by reference.
 */
package flow;

public interface MutableStateHolder {
  boolean compareAndSet(Object expect, Object update);
}
