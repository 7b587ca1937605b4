package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A future whose value is set once by swapping it from null; a Failure value makes get throw.
public class BaseFuture {
  public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

  public volatile Object value;

  public static final class AtomicHelper {
    static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
        AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

    public boolean casValue(BaseFuture future, Object expect, Object update) {
      return VALUE.compareAndSet(future, expect, update);
    }
  }

  // Called once by whoever swapped the value in.
  public static void complete(BaseFuture future) {
    synchronized (future) {
      future.notifyAll();
    }
  }

  public boolean isDone() {
    return value != null;
  }

  public Object get() throws InterruptedException, ExecutionException {
    synchronized (this) {
      while (value == null) {
        wait();
      }
    }
    Object v = value;
    if (v instanceof Failure) {
      throw new ExecutionException(((Failure) v).exception);
    }
    return v;
  }
}
