// Stand-in for the Flutter engine: keeps what it is handed.
package io.flutter.embedding.engine;

import io.flutter.view.AccessibilityBridge;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FlutterJNI {
  // {channel, message, replyId}
  public final List<Object[]> platformMessages = new ArrayList<>();
  // {replyId, reply}
  public final List<Object[]> responses = new ArrayList<>();
  // {virtualViewId, action, args}
  public final List<Object[]> semanticsActions = new ArrayList<>();

  /**
   * Only records the call, where Flutter's FlutterJNI hands the message to the native engine.
   */
  public void dispatchPlatformMessage(String channel, ByteBuffer message, int replyId) {
    platformMessages.add(new Object[] {channel, message, replyId});
  }

  public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer reply) {
    responses.add(new Object[] {replyId, reply});
  }

  public void dispatchSemanticsAction(int virtualViewId, AccessibilityBridge.Action action) {
    dispatchSemanticsAction(virtualViewId, action, null);
  }

  public void dispatchSemanticsAction(int virtualViewId, AccessibilityBridge.Action action, Object args) {
    semanticsActions.add(new Object[] {virtualViewId, action, args});
  }
}
