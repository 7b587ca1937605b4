package accessibility;

// What the accessibility messages from Dart ask the platform side to do.
public interface AccessibilityListener {
  void announce(String message);

  void onTap(int nodeId);

  void onLongPress(int nodeId);

  void onFocus(int nodeId);

  void onTooltip(String message);
}
