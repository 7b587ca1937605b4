/*
 * The kinds of change a view can record for one document.
 */
package changes;

public enum ChangeType {
  ADDED,
  REMOVED,
  MODIFIED,
  METADATA
}
