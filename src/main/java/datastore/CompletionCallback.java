/*
 * Callback for a job's end; the cause is null when the job ended normally.
 */
package datastore;

public interface CompletionCallback {
  void onComplete(Throwable cause);
}
