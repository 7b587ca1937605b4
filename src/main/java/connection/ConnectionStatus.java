package connection;

// The outcome of connecting to a service; code 0 is success.
public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
