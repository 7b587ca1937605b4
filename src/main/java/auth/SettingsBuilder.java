package auth;

// Builds ActionSettings; the callers set nothing on it before building.
public class SettingsBuilder {
}
