package flow;

import flowinternal.NullMarkers;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Keeps one value; null is stored as NullMarkers.NULL, so callers swap raw (marked) values.
public class StateHolderImpl implements MutableStateHolder {
  public static final AtomicReferenceFieldUpdater<StateHolderImpl, Object> STATE =
      AtomicReferenceFieldUpdater.newUpdater(StateHolderImpl.class, Object.class, "value");

  public volatile Object value;

  public StateHolderImpl(Object initial) {
    this.value = initial == null ? NullMarkers.NULL : initial;
  }

  @Override
  public boolean compareAndSet(Object expect, Object update) {
    return STATE.compareAndSet(this, expect, update);
  }
}
