package auth;

// A sign-in failure; the credential to retry with is attached once it is known.
public class CredentialException extends Exception {
    public AuthCredential updatedCredential;

    public CredentialException(String message) {
        super(message);
    }
}
