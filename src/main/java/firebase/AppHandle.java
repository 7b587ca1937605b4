package firebase;

import java.util.HashMap;
import java.util.Map;

// An app instance; each is registered under its name when made, so code holding only the name
// can find it again.
public class AppHandle {
    static final Map<String, AppHandle> apps = new HashMap<>();

    public final String name;
    public volatile boolean deleted;

    public AppHandle(String name) {
        this.name = name;
        synchronized (apps) {
            apps.put(name, this);
        }
    }

    public static AppHandle getInstance(String name) {
        synchronized (apps) {
            AppHandle app = apps.get(name);
            if (app == null) {
                throw new IllegalStateException("No app named " + name);
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("App " + name + " was deleted");
        }
    }

    // Names are unique among live apps, so the name keeps each app's stored data apart.
    public String persistenceKey() {
        return name;
    }
}
