package auth;

// Settings sent with an email action; the language code is filled in after building.
public class ActionSettings {
    public String languageCode;

    public ActionSettings(SettingsBuilder builder) {
    }
}
