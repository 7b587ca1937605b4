/*
 * One change in a view: its kind and the document it touched.
 */
package changes;

import documents.DocumentEntry;

public final class ViewChange {
  public final ChangeType type;
  public final DocumentEntry document;

  public ViewChange(ChangeType type, DocumentEntry document) {
    this.type = type;
    this.document = document;
  }
}
