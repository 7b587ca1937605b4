/*
 * Pairs a field path with the filter operator a query applies to it.
 */
package query;

import model.FieldReference;

public final class FieldCondition {
  public final FieldReference field;
  public final FilterOperator operator;

  public FieldCondition(FieldReference field, FilterOperator operator) {
    this.field = field;
    this.operator = operator;
  }
}
