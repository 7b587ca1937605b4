package model;

/** A dotted field path; compared by its text so conditions and index segments can meet. */
public final class FieldReference {
  public final String path;

  public FieldReference(String path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FieldReference && ((FieldReference) o).path.equals(path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
