/*
 * Tests the store held by a FragmentManager: the added list, the active holders keyed by who, the
 * retained set in its fourth field, lookup by who across child managers, and saved bundles by key.
 * It runs under Robolectric because Bundle is an Android class.
 */
package fragment;

import static org.junit.Assert.*;

import android.os.Bundle;
import app.bridge.DynamicHolder;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentStoreTest {
  DynamicHolder store = new FragmentManager().store;
  FragmentItem a = new FragmentItem();
  FragmentItem b = new FragmentItem();

  @Test
  public void addedListMarksAndHandsOutCopies() {
    // getAddedFragments hands out a list that cannot be changed and is a copy: writing to it
    // throws, and a copy taken before removal still lists a.
    assertThrows(UnsupportedOperationException.class, () -> store.getAddedFragments().add(a));
    store.addFragment(a);
    assertTrue(a.added);
    // Adding the same fragment twice throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> store.addFragment(a));
    List copy = store.getAddedFragments();
    store.removeFragment(a);
    assertFalse(a.added);
    assertEquals(List.of(a), copy);
    assertTrue(store.getAddedFragments().isEmpty());
  }

  @Test
  public void activeSetKeepsFirstHolderAndNullsItsKey() {
    // Two holders for the same fragment. The first one added stays mapped, as the active list
    // below shows.
    FragmentStateHolder first = new FragmentStateHolder(a);
    FragmentStateHolder stale = new FragmentStateHolder(a);
    RetainedFragments retained = (RetainedFragments) store.fourth;
    a.retained = true;
    retained.add(a);
    store.addActiveFragment(first);
    store.addActiveFragment(stale);
    // stale is not the mapped holder: the fragment stays active but still leaves the retained set
    store.removeActiveFragment(stale);
    assertEquals(List.of(first), store.getActiveFragments());
    assertFalse(retained.contains(a));
    // Removing the mapped holder keeps a's who key with a null value. getAllFragments therefore
    // returns one null, while getActiveFragments skips it.
    store.removeActiveFragment(first);
    assertNull(store.getActiveFragment(a.who));
    assertEquals(Collections.singletonList(null), store.getAllFragments());
    assertTrue(store.getActiveFragments().isEmpty());
  }

  @Test
  public void findByWhoSearchesChildStores() {
    // b is active only in a's child store. Finding it from the top store shows that the search
    // descends into the child managers of active fragments.
    a.childManager.store.addActiveFragment(new FragmentStateHolder(b));
    store.addActiveFragment(new FragmentStateHolder(a));
    assertSame(a, store.findFragmentByWho(a.who));
    assertSame(b, store.findFragmentByWho(b.who));
    assertNull(store.findFragmentByWho("none"));
  }

  @Test
  public void savedStateReturnsWhatWasThere() {
    Bundle x = new Bundle();
    Bundle y = new Bundle();
    // putOrRemoveBundle returns the bundle held under the key before the call. Null removes the
    // entry, so a second null removal returns null.
    assertNull(store.putOrRemoveBundle(x, "k"));
    assertSame(x, store.putOrRemoveBundle(y, "k"));
    assertSame(y, store.putOrRemoveBundle(null, "k"));
    assertNull(store.putOrRemoveBundle(null, "k"));
  }
}
