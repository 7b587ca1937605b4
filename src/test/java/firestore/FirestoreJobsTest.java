/*
 * Tests three things: matching index segments against filters and order clauses, folding two view
 * changes for one document key, and a cached loader of phone metadata files. D1 and D2 are
 * distinct records with the same key, so the record that survives a fold shows which change
 * supplied it.
 */
package firestore;

import static changes.ChangeType.*;
import static org.junit.Assert.*;

import app.bridge.DynamicHolder;
import app.util.WrapperHelper;
import changes.ChangeType;
import changes.ViewChange;
import documents.DocumentKey;
import documents.DocumentRecord;
import java.io.InputStream;
import java.util.TreeMap;
import model.FieldReference;
import model.IndexSegment;
import org.junit.Test;
import phonecache.MetadataContainer;
import phoneio.MetadataParser;
import phoneio.ResourceLoader;
import query.FieldCondition;
import query.FilterOperator;
import query.OrderClause;

public class FirestoreJobsTest {
  static final FieldReference A = new FieldReference("a"), B = new FieldReference("b");
  static final DocumentKey K = new DocumentKey("c/k");
  static final DocumentRecord D1 = new DocumentRecord(K), D2 = new DocumentRecord(K);

  static boolean op(FieldReference f, FilterOperator o, int kind) {
    // The segment is always on field A, so passing B checks a field mismatch; kind is passed
    // through unchanged.
    return DynamicHolder.matchesOperator(new FieldCondition(f, o), new IndexSegment(A, kind));
  }

  static boolean order(FieldReference f, int direction, int kind) {
    return DynamicHolder.matchesValue(new OrderClause(f, direction), new IndexSegment(A, kind));
  }

  @Test
  public void indexMatching() {
    // An EQUAL filter matches kind 1 but not 3, and ARRAY_CONTAINS_ANY matches kind 3 while
    // ARRAY_CONTAINS does not match kind 2. A different field or a null condition never matches.
    assertTrue(op(A, FilterOperator.EQUAL, 1));
    assertFalse(op(A, FilterOperator.EQUAL, 3));
    assertTrue(op(A, FilterOperator.ARRAY_CONTAINS_ANY, 3));
    assertFalse(op(A, FilterOperator.ARRAY_CONTAINS, 2));
    assertFalse(op(B, FilterOperator.EQUAL, 1));
    assertFalse(DynamicHolder.matchesOperator(null, new IndexSegment(A, 1)));
    // Direction 1 matches kind 1 and direction 2 matches kind 2; every other pairing tested,
    // including kind 3, fails.
    assertTrue(order(A, 1, 1));
    assertTrue(order(A, 2, 2));
    assertFalse(order(A, 1, 2));
    assertFalse(order(A, 2, 1));
    assertFalse(order(A, 1, 3));
    assertFalse(order(B, 1, 1));
  }

  static ViewChange fold(ChangeType first, ChangeType then) {
    // Merges two changes for key K into a new set and returns what the backing TreeMap holds for
    // K, or null when the pair cancels out.
    WrapperHelper set = new WrapperHelper(29);
    set.mergeChange(new ViewChange(first, D1));
    set.mergeChange(new ViewChange(then, D2));
    return (ViewChange) ((TreeMap) set.target).get(K);
  }

  static void check(ChangeType first, ChangeType then, ChangeType type, DocumentRecord doc) {
    ViewChange c = fold(first, then);
    assertEquals(type, c.type);
    assertSame(doc, c.document);
  }

  @Test
  public void mergeChange() {
    // ADDED then MODIFIED stays ADDED with the newer record, while REMOVED then ADDED becomes
    // MODIFIED. MODIFIED then REMOVED keeps the older record D1.
    check(ADDED, MODIFIED, ADDED, D2);
    check(MODIFIED, MODIFIED, MODIFIED, D2);
    check(MODIFIED, REMOVED, REMOVED, D1);
    check(REMOVED, ADDED, MODIFIED, D2);
    check(MODIFIED, METADATA, MODIFIED, D2);
    check(METADATA, REMOVED, REMOVED, D2);
    // ADDED then REMOVED drops the entry entirely.
    assertNull(fold(ADDED, REMOVED));
    // Invalid pairs fail with an AssertionError whose message contains "<second> after <first>".
    // The fail() inside the try also throws AssertionError but without that text, so a pair that
    // wrongly succeeds still fails the test.
    ChangeType[][] bad = {{ADDED, ADDED}, {REMOVED, METADATA}, {METADATA, ADDED}, {REMOVED, MODIFIED}};
    for (ChangeType[] p : bad) {
      try {
        fold(p[0], p[1]);
        fail();
      } catch (AssertionError e) {
        assertTrue(e.getMessage(), e.getMessage().contains(p[1] + " after " + p[0]));
      }
    }
    WrapperHelper set = new WrapperHelper(29);
    for (String k : new String[] {"c/b", "c/a"}) {
      set.mergeChange(new ViewChange(ADDED, new DocumentRecord(new DocumentKey(k))));
    }
    // The TreeMap orders entries by key, so c/a comes first even though it was merged second.
    assertEquals(new DocumentKey("c/a"), ((TreeMap) set.target).firstKey());
  }

  @Test
  public void loadCache() {
    // The counter is held in an array so the anonymous loader can increment it.
    int[] opens = {0};
    ResourceLoader loader = new ResourceLoader() {
      @Override
      public InputStream open(String path) {
        opens[0]++;
        return super.open(path);
      }
    };
    MetadataContainer cache = new MetadataContainer();
    DynamicHolder holder = new DynamicHolder(loader, new MetadataParser(), cache);
    // loadCache returns the shared container and opens each path once, so the second load of
    // us.txt is served without reading.
    assertSame(cache, holder.loadCache("/phone/us.txt"));
    holder.loadCache("/phone/us.txt");
    assertEquals(1, opens[0]);
    holder.loadCache("/phone/gb.txt");
    // us.txt and gb.txt together fill three regions, with CA at country code 1 and GB at 44.
    assertEquals(3, cache.byRegion.size());
    assertEquals(1, cache.byRegion.get("CA").countryCode);
    assertEquals(44, cache.byRegion.get("GB").countryCode);
    // Both paths surface as IllegalStateException naming the path, and the underlying failure is
    // kept as the cause.
    for (String path : new String[] {"/phone/bad.txt", "/phone/none.txt"}) {
      try {
        holder.loadCache(path);
        fail();
      } catch (IllegalStateException e) {
        assertEquals("Failed to read file " + path, e.getMessage());
        assertNotNull(e.getCause());
      }
    }
  }
}
