// Stand-in for the engine's accessibility bridge; only its semantics actions are used, each with the
// bit the engine knows it by.
package io.flutter.view;

public class AccessibilityBridge {
  public enum Action {
    TAP(1),
    LONG_PRESS(2),
    SCROLL_LEFT(4),
    SCROLL_RIGHT(8),
    SCROLL_UP(16),
    SCROLL_DOWN(32),
    INCREASE(64),
    DECREASE(128);

    public final int value;

    Action(int value) {
      this.value = value;
    }
  }
}
