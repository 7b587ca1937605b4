package collection;

import java.util.Arrays;
import java.util.Objects;

// A map for a handful of entries (menu wrappers): two parallel arrays searched in order.
public class SmallMap {
  public Object[] keys = new Object[4];
  public Object[] values = new Object[4];
  public int size;

  public Object getOrDefault(Object key, Object fallback) {
    int i = indexOf(key);
    return i < 0 ? fallback : values[i];
  }

  // Returns the value that was there before, or null.
  public Object put(Object key, Object value) {
    int i = indexOf(key);
    if (i >= 0) {
      Object old = values[i];
      values[i] = value;
      return old;
    }
    if (size == keys.length) {
      keys = Arrays.copyOf(keys, size * 2);
      values = Arrays.copyOf(values, size * 2);
    }
    keys[size] = key;
    values[size++] = value;
    return null;
  }

  int indexOf(Object key) {
    for (int i = 0; i < size; i++) {
      if (Objects.equals(keys[i], key)) {
        return i;
      }
    }
    return -1;
  }
}
