package channel;

import java.util.Map;

public final class MethodCallData {
  public final String method;
  public final int kind;
  public final Object arguments;

  public MethodCallData(String method, int kind, Object arguments) {
    this.method = method;
    this.kind = kind;
    this.arguments = arguments;
  }

  // Reads one entry of a map argument; null when there are no arguments.
  public Object argument(String key) {
    return arguments == null ? null : ((Map) arguments).get(key);
  }
}
