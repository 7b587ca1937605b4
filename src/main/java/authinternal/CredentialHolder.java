package authinternal;

import auth.AuthCredential;

// Keeps the credential a sign-in was started with, so it can be attached to its outcome.
public class CredentialHolder {
    public final AuthCredential credential;

    public CredentialHolder(AuthCredential credential) {
        this.credential = credential;
    }
}
