package authinternal;

import auth.AuthUserInfo;

// A user signed in through the app of that name.
public class AuthUser implements AuthUserInfo {
    public final String appName;

    public AuthUser(String appName) {
        this.appName = appName;
    }
}
