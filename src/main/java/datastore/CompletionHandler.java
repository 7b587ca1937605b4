package datastore;

import app.bridge.DynamicHolder;
import java.util.Queue;
import java.util.function.Consumer;

// Runs when the DataStore actor's job ends.
public class CompletionHandler implements Consumer<Throwable> {
  public final CompletionCallback callback;
  public final DynamicHolder actor;
  public final UndeliveredHandler undelivered;
  // 0, the only role so far.
  public int kind;

  public CompletionHandler(CompletionCallback callback, DynamicHolder actor, UndeliveredHandler undelivered, int kind) {
    this.callback = callback;
    this.actor = actor;
    this.undelivered = undelivered;
    this.kind = kind;
  }

  @Override
  public void accept(Throwable cause) {
    callback.onComplete(cause);
    // Messages left in the channel (kind 1's third slot) will never be consumed.
    Queue<?> channel = (Queue<?>) actor.third;
    Object message;
    while ((message = channel.poll()) != null) {
      undelivered.onUndelivered(message, cause);
    }
  }
}
