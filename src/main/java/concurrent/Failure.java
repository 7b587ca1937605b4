package concurrent;

// The value of a future that failed.
public final class Failure {
  public final Throwable exception;

  public Failure(Throwable exception) {
    this.exception = exception;
  }
}
