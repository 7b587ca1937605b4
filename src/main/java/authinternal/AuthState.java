/*
 * The outcome of a sign-in: the signed-in user, what the provider reported, and the credential
 * used, each fixed at construction.
 */
package authinternal;

import auth.AuthCredential;
import auth.AuthOutcome;

public class AuthState implements AuthOutcome {
    public final AuthUser user;
    public final UserInfoDetails additionalInfo;
    public final AuthCredential credential;

    public AuthState(AuthUser user, UserInfoDetails additionalInfo, AuthCredential credential) {
        this.user = user;
        this.additionalInfo = additionalInfo;
        this.credential = credential;
    }
}
