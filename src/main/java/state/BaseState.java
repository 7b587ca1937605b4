package state;

// A state the kind-10 holder keeps; only ranked states set a priority.
public abstract class BaseState {
  public int priority;
}
