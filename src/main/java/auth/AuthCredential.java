package auth;

// A credential of one sign-in provider.
public class AuthCredential {
    public final String provider;

    public AuthCredential(String provider) {
        this.provider = provider;
    }
}
