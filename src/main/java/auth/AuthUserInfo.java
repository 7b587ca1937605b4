package auth;

// A signed-in user.
public interface AuthUserInfo {
}
