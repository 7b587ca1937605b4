package datastore;

import java.util.concurrent.CompletableFuture;

// A message whose sender waits on `answer`.
public class PendingMessage {
  public final CompletableFuture<Object> answer = new CompletableFuture<>();
}
