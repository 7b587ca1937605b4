package runtime;

import checks.CheckUtils;
import java.util.concurrent.LinkedBlockingQueue;

public final class RuntimeChecks {
  public static void checkParameter(Object value, String name) {
    CheckUtils.checkNotNullParameter(value, name);
  }

  public static void checkNonNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }

  // `what` is the expression that gave the value.
  public static void checkValue(Object value, String what) {
    if (value == null) {
      throw new NullPointerException(what + " is null");
    }
  }

  // The DataStore actor's message queue. The other two arguments are the caller's defaults
  // (no overflow policy, no per-element hook) and choose nothing here.
  public static LinkedBlockingQueue<Object> createChannel(int capacity, Object overflow, int defaults) {
    return new LinkedBlockingQueue<>(capacity);
  }
}
