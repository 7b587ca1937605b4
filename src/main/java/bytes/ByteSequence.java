package bytes;

import java.util.Arrays;

/** Immutable bytes: copied in and out, so a holder can never change them. */
public final class ByteSequence {
  private final byte[] data;

  private ByteSequence(byte[] data) {
    this.data = data;
  }

  public static ByteSequence copyOf(byte[] bytes) {
    return new ByteSequence(bytes.clone());
  }

  public byte[] toByteArray() {
    return data.clone();
  }

  // Content equality, so equal identifiers find the same registry entry.
  @Override
  public boolean equals(Object o) {
    return o instanceof ByteSequence && Arrays.equals(data, ((ByteSequence) o).data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public String toString() {
    StringBuilder hex = new StringBuilder();
    for (byte b : data) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }
}
