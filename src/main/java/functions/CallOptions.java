package functions;

public class CallOptions {
    // How long a call may take to connect and again to answer.
    public final int timeoutMillis;

    public CallOptions(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
