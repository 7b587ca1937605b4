package compat;

/** Enums kept as plain ints (index segment kinds, order directions) compare by value. */
public final class IntEnums {
  public static boolean same(int a, int b) {
    return a == b;
  }
}
