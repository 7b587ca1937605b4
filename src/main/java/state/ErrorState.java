package state;

// A failed state; any update replaces it.
public class ErrorState extends BaseState {
}
