package authcommon;

// The token service refused the request for a reason a retry will not fix.
public class AuthServiceException extends Exception {
    public AuthServiceException(String message) {
        super(message);
    }
}
