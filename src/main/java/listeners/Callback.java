package listeners;

// Receives value and position updates from a control.
public interface Callback {
  void onValueChanged(int value);

  void onPositionChanged(int position);
}
