package documents;

/** A document's path; pending changes are kept in a TreeMap ordered by it. */
public final class DocumentKey implements Comparable<DocumentKey> {
  public final String path;

  public DocumentKey(String path) {
    this.path = path;
  }

  @Override
  public int compareTo(DocumentKey other) {
    return path.compareTo(other.path);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentKey && ((DocumentKey) o).path.equals(path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
