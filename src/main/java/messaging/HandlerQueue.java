package messaging;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Runs the handler calls of the channels registered on it one after another, each after the
// previous one has finished, on its own thread or on the given executor.
public final class HandlerQueue {
  public final Executor executor;
  final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  boolean running;

  public HandlerQueue() {
    this(Executors.newSingleThreadExecutor(task -> {
      Thread thread = new Thread(task, "HandlerQueue");
      // the queue must not keep the process alive
      thread.setDaemon(true);
      return thread;
    }));
  }

  public HandlerQueue(Executor executor) {
    this.executor = executor;
  }

  public void dispatch(Runnable task) {
    synchronized (tasks) {
      tasks.add(task);
      if (running) {
        return;
      }
      running = true;
    }
    executor.execute(this::runNext);
  }

  void runNext() {
    Runnable next;
    synchronized (tasks) {
      next = tasks.poll();
      if (next == null) {
        running = false;
        return;
      }
    }
    try {
      next.run();
    } finally {
      // the next call is only handed to the executor once this one is done
      executor.execute(this::runNext);
    }
  }
}
