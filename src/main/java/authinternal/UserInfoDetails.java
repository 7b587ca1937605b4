package authinternal;

// What the provider told about the user at sign-in.
public class UserInfoDetails {
    public final String providerId;

    public UserInfoDetails(String providerId) {
        this.providerId = providerId;
    }
}
