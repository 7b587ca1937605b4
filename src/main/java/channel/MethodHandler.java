/*
 * Handles one decoded method call and reports its outcome through the result.
 */
package channel;

import result.CallResult;

public interface MethodHandler {
  void onMethodCall(MethodCallData call, CallResult result);
}
