package state;

// The state a holder starts at; any update replaces it.
public final class DefaultState extends BaseState {
  public static final DefaultState INSTANCE = new DefaultState();

  private DefaultState() {
  }
}
