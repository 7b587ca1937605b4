package query;

import model.FieldReference;

/** Sort on a field. Direction 1 is ascending, 2 descending, like the index segment kinds. */
public final class OrderClause {
  public final FieldReference field;
  public final int direction;

  public OrderClause(FieldReference field, int direction) {
    this.field = field;
    this.direction = direction;
  }
}
