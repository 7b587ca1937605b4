package model;

/** One field of an index. Kind 1 is ascending, 2 descending, 3 array-contains. */
public final class IndexSegment {
  public final FieldReference fieldPath;
  public final int kind;

  public IndexSegment(FieldReference fieldPath, int kind) {
    this.fieldPath = fieldPath;
    this.kind = kind;
  }
}
