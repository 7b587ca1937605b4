package state;

// Replaced only by a state of strictly higher priority.
public class RankedState extends BaseState {
  public RankedState(int priority) {
    this.priority = priority;
  }
}
