package datastore;

import java.util.concurrent.CancellationException;

public final class UndeliveredHandler {
  public static final UndeliveredHandler INSTANCE = new UndeliveredHandler();

  // The sender of a message that will never be handled is told why; a job that ended normally
  // gives no cause, so the answer is cancelled instead.
  public void onUndelivered(Object message, Throwable cause) {
    ((PendingMessage) message).answer.completeExceptionally(
        cause != null ? cause : new CancellationException("actor closed"));
  }
}
