package pending;

// The operation a kind-19 holder waits on; the two files only keep it.
public class PendingOperation {
}
