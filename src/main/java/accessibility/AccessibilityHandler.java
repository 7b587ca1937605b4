package accessibility;

import app.bridge.DynamicHolder;
import channel.MessageHandler;
import channel.ReplyCallback;
import java.util.Map;

// Routes the {type, data, nodeId} messages of the accessibility channel to the listener in the
// holder's third slot.
public final class AccessibilityHandler implements MessageHandler {
  public final DynamicHolder holder;

  public AccessibilityHandler(DynamicHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onMessage(Object message, ReplyCallback reply) {
    AccessibilityListener listener = (AccessibilityListener) holder.third;
    if (listener != null) {
      Map event = (Map) message;
      Map data = (Map) event.get("data");
      Integer nodeId = (Integer) event.get("nodeId");
      switch ((String) event.get("type")) {
        case "announce":
          listener.announce((String) data.get("message"));
          break;
        case "tooltip":
          listener.onTooltip((String) data.get("message"));
          break;
        case "tap":
          if (nodeId != null) listener.onTap(nodeId);
          break;
        case "longPress":
          if (nodeId != null) listener.onLongPress(nodeId);
          break;
        case "focus":
          if (nodeId != null) listener.onFocus(nodeId);
          break;
        default:
      }
    }
    // Dart waits for an answer whether or not anyone listens.
    reply.reply(null);
  }
}
