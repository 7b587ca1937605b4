/*
 * Tests the update rules of a StateHolderImpl reached through WrapperHelper, which starts at
 * DefaultState.INSTANCE. A RankedState replaces the current one only when its priority is higher;
 * equal or lower ones are dropped. A ResultState set after an ErrorState is not replaced by a
 * later ranked state.
 */
package state;

import static org.junit.Assert.*;

import app.util.WrapperHelper;
import errors.StateException;
import flow.StateHolderImpl;
import flowinternal.NullMarkers;
import org.junit.Test;

public class StateHolderTest {
  @Test
  public void updateRules() {
    WrapperHelper w = new WrapperHelper(10);
    assertSame(DefaultState.INSTANCE, w.getState());
    RankedState two = new RankedState(2);
    w.updateState(two);
    w.updateState(new RankedState(2));
    w.updateState(new RankedState(1));
    assertSame(two, w.getState());
    RankedState three = new RankedState(3);
    w.updateState(three);
    assertSame(three, w.getState());

    WrapperHelper r = new WrapperHelper(10);
    r.updateState(new ErrorState());
    ResultState result = new ResultState();
    r.updateState(result);
    r.updateState(new RankedState(9));
    assertSame(result, r.getState());
  }

  @Test
  public void unknownStoredStateAndNullThrow() {
    WrapperHelper w = new WrapperHelper(10);
    StateHolderImpl h = (StateHolderImpl) w.target;
    assertThrows(NullPointerException.class, () -> w.updateState(null));
    // An anonymous BaseState makes the stored state unknown, so the next update throws
    // StateException. The NULL marker behaves the same way, and getState reports it as null.
    h.compareAndSet(DefaultState.INSTANCE, new BaseState() {});
    assertThrows(StateException.class, () -> w.updateState(new ErrorState()));
    StateHolderImpl.STATE.set(h, NullMarkers.NULL);
    assertNull(w.getState());
    assertThrows(StateException.class, () -> w.updateState(new ErrorState()));
  }

  @Test
  public void concurrentUpdatesLoseNone() throws Exception {
    WrapperHelper w = new WrapperHelper(10);
    Thread[] threads = new Thread[4];
    for (int t = 0; t < threads.length; t++) {
      int start = t;
      threads[t] = new Thread(() -> {
        // Each of four threads posts a disjoint quarter of priorities 0 to 39999: thread t takes
        // t, t+4, t+8 and so on. If no update is lost under contention, the final state must have
        // the highest priority, 39999.
        for (int p = start; p < 40000; p += 4) {
          w.updateState(new RankedState(p));
        }
      });
      threads[t].start();
    }
    for (Thread t : threads) {
      t.join();
    }
    assertEquals(39999, w.getState().priority);
  }
}
