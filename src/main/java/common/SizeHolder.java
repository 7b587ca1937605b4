package common;

/** A plain int: the size of a key part, or the running message count of a kind-1 holder. */
public final class SizeHolder {
  public int value;

  public SizeHolder(int value) {
    this.value = value;
  }

  public int size() {
    return value;
  }
}
