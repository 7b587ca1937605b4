/*
 * Builds small emoji metadata lists as FlatBuffers and checks what DynamicHolder derives from
 * them. It derives a char array holding each item's id followed by a zero, and a codepoint trie
 * whose entries give item indexes. It also checks that an item with no codepoints is refused, and
 * that a root table without the list field yields empty results.
 */
package typeface;

import static org.junit.Assert.*;

import app.bridge.DynamicHolder;
import com.google.flatbuffers.FlatBufferBuilder;
import emoji.MetadataNode;
import flatbuffer.MetadataList;
import org.junit.Test;

public class EmojiMetadataTest {
  // A list whose item i has id 'a' + i and the given codepoints.
  static MetadataList list(int[]... codepoints) {
    FlatBufferBuilder b = new FlatBufferBuilder();
    int[] items = new int[codepoints.length];
    for (int i = 0; i < items.length; i++) {
      // FlatBuffers vectors are built back to front, so the codepoints are added last-first to
      // keep their order in the vector.
      b.startVector(4, codepoints[i].length, 4);
      for (int j = codepoints[i].length - 1; j >= 0; j--) {
        b.addInt(codepoints[i][j]);
      }
      int cps = b.endVector();
      b.startTable(2);
      b.addInt(0, 'a' + i, 0);
      b.addOffset(1, cps, 0);
      items[i] = b.endTable();
    }
    int vector = b.createVectorOfTables(items);
    b.startTable(2);
    // Only slot 1 of the root is set here; the second test sets slot 0 alone to get a list that
    // has no items vector.
    b.addOffset(1, vector, 0);
    b.finish(b.endTable());
    return new MetadataList(b.dataBuffer());
  }

  @Test
  public void buildsTrieAndIds() {
    DynamicHolder repo = new DynamicHolder(null, list(new int[] {0x1F600}, new int[] {0x1F1EB, 0x1F1F7}, new int[] {0x1F1EB, 0x1F1EC}));
    assertArrayEquals(new char[] {'a', 0, 'b', 0, 'c', 0}, (char[]) repo.second);
    MetadataNode root = (MetadataNode) repo.third;
    assertEquals(0, root.get(0x1F600).entry.index);
    MetadataNode flag = root.get(0x1F1EB);
    // The two flags share their first codepoint, so they meet in one inner node with no entry of
    // its own, and the root ends up with just two children.
    assertNull(flag.entry);
    assertEquals(1, flag.get(0x1F1F7).entry.index);
    assertEquals(2, flag.get(0x1F1EC).entry.index);
    assertEquals(2, root.children.size());
  }

  @Test
  public void rejectsEmptyCodepointsAndReadsMissingList() {
    try {
      new DynamicHolder(null, list(new int[] {0x1F600}, new int[0]));
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("invalid metadata codepoint length", e.getMessage());
    }
    FlatBufferBuilder b = new FlatBufferBuilder();
    b.startTable(2);
    b.addInt(0, 7, 0);
    b.finish(b.endTable());
    DynamicHolder repo = new DynamicHolder(null, new MetadataList(b.dataBuffer()));
    assertEquals(0, ((char[]) repo.second).length);
    assertTrue(((MetadataNode) repo.third).children.isEmpty());
  }
}
