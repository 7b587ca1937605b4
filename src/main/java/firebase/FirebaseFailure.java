package firebase;

// A failure reported by a backend service.
public class FirebaseFailure extends Exception {
    public FirebaseFailure(String message) {
        super(message);
    }
}
