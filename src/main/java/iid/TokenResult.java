/*
 * Carries a single token string in a final field, set once.
 */
package iid;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
