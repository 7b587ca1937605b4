package auth;

// The email a lookup found.
public class EmailResult {
    public final String email;

    public EmailResult(String email) {
        this.email = email;
    }
}
