package emoji;

import java.util.HashMap;

// A trie node keyed by codepoint; the node at an emoji's last codepoint holds its entry.
public class MetadataNode {
  public final HashMap<Integer, MetadataNode> children;
  public EmojiEntry entry;

  public MetadataNode(int childrenSize) {
    children = new HashMap<>(childrenSize);
  }

  public MetadataNode get(int codepoint) {
    return children.get(codepoint);
  }

  /** Walks the entry's codepoints `start`..`end` (inclusive), adding missing nodes. */
  public void put(EmojiEntry e, int start, int end) {
    MetadataNode node = this;
    for (int i = start; i <= end; i++) {
      node = node.children.computeIfAbsent(e.codepointAt(i), k -> new MetadataNode(1));
    }
    node.entry = e;
  }
}
