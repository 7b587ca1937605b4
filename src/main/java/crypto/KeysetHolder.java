package crypto;

import keyset.KeysetProto;

/** A handle over a keyset. It is handed a built keyset, which its builder never changes again. */
public final class KeysetHolder {
  public final KeysetProto keyset;

  private KeysetHolder(KeysetProto keyset) {
    this.keyset = keyset;
  }

  public static KeysetHolder fromKeyset(KeysetProto keyset) {
    return new KeysetHolder(keyset);
  }
}
