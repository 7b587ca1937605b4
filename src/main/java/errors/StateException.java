package errors;

// The holder stores a state that no update rule covers.
public class StateException extends RuntimeException {
}
