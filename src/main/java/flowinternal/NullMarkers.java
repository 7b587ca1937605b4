package flowinternal;

public final class NullMarkers {
  // Stands for null inside holders, so a stored null is told apart from an unset one.
  public static final Object NULL = new Object();
}
