package emoji;

import app.bridge.DynamicHolder;
import flatbuffer.TableBase;

// One emoji item of a kind-3 repo's metadata list, read on demand.
public class EmojiEntry {
  // The item's codepoints are its second field; its id (field 4) is read by the repo.
  static final int CODEPOINTS = 6;

  public final DynamicHolder repo;
  public final int index;

  public EmojiEntry(DynamicHolder repo, int index) {
    this.repo = repo;
    this.index = index;
  }

  public TableBase table() {
    return ((TableBase) repo.first).tableAt(6, index);
  }

  public int codepointsLength() {
    return table().vectorLength(CODEPOINTS);
  }

  public int codepointAt(int i) {
    TableBase table = table();
    return table.buffer.getInt(table.vectorStart(CODEPOINTS) + i * 4);
  }
}
