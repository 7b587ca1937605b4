/*
 * Two settings for metadata changes: leave them out, or include them.
 */
package firestore;

public enum MetadataChangesMode {
  EXCLUDE,
  INCLUDE
}
