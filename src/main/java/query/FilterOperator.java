/*
 * Operators a field condition can apply: equality or array membership tests.
 */
package query;

public enum FilterOperator {
  EQUAL,
  ARRAY_CONTAINS,
  ARRAY_CONTAINS_ANY
}
