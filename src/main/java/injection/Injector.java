package injection;

// The one shared instance the engine parts are taken from.
public final class Injector {
  static final Injector INSTANCE = new Injector();

  public static Injector instance() {
    return INSTANCE;
  }
}
