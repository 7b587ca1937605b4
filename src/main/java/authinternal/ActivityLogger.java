package authinternal;

// The log tag an auth activity writes under.
public class ActivityLogger {
    public final String tag;

    public ActivityLogger(String tag) {
        this.tag = tag;
    }
}
