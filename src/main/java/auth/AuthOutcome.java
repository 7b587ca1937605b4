package auth;

// The result of a sign-in.
public interface AuthOutcome {
}
