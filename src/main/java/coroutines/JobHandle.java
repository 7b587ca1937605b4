package coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// A job that runs its completion handlers once, with the cause it ended with (null when it ended normally).
public class JobHandle {
  public final List<Consumer<Throwable>> handlers = new ArrayList<>();
  public boolean completed;
  public Throwable cause;

  // A handler added after completion runs at once.
  public void invokeOnCompletion(Consumer<Throwable> handler) {
    synchronized (this) {
      if (!completed) {
        handlers.add(handler);
        return;
      }
    }
    handler.accept(cause);
  }

  public void complete(Throwable cause) {
    synchronized (this) {
      if (completed) {
        return;
      }
      completed = true;
      this.cause = cause;
    }
    for (Consumer<Throwable> handler : handlers) {
      handler.accept(cause);
    }
  }
}
