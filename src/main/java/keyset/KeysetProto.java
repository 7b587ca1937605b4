package keyset;

import java.util.ArrayList;
import java.util.List;

/** The key list of a keyset. Changed only through a KeysetBuilder. */
public final class KeysetProto {
  public final List keys = new ArrayList();

  public static void addKey(KeysetProto keyset, KeysetKeyStatus key) {
    keyset.keys.add(key);
  }

  public List getKeyList() {
    return keys;
  }
}
