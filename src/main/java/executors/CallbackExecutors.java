package executors;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
  /** Runs each callback on the calling thread. */
  public static final Executor defaultExecutor = Runnable::run;
}
