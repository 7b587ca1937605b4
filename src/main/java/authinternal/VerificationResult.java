package authinternal;

import auth.AuthCredential;

// The outcome of a phone verification: a session, a credential, or just the code that came back.
public class VerificationResult {
    public final String sessionInfo;
    public final AuthCredential credential;
    public final String code;

    public VerificationResult(String sessionInfo, AuthCredential credential, String code) {
        this.sessionInfo = sessionInfo;
        this.credential = credential;
        this.code = code;
    }
}
