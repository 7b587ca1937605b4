package pending;

// The operation a kind-19 holder waits on; nothing here reads it.
public class PendingOperation {
}
