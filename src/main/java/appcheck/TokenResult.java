package appcheck;

import firebase.FirebaseFailure;

// An App Check token; with an error set the token is a placeholder that may still be sent.
public class TokenResult {
    public final String token;
    public final FirebaseFailure error;

    public TokenResult(String token, FirebaseFailure error) {
        this.token = token;
        this.error = error;
    }
}
