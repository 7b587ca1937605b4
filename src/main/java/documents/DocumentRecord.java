/*
 * Document entry that carries only its key, whose path orders pending changes.
 */
package documents;

public final class DocumentRecord implements DocumentEntry {
  public final DocumentKey key;

  public DocumentRecord(DocumentKey key) {
    this.key = key;
  }
}
