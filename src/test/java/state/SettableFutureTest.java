/*
 * Tests that setException, called through a WrapperHelper, completes a SettableTask: a thread
 * blocked in get wakes with that exception as its cause, and a second setException leaves the
 * first in place.
 */
package state;

import static org.junit.Assert.*;

import app.util.WrapperHelper;
import futures.SettableTask;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

public class SettableFutureTest {
  @Test
  public void setExceptionWakesWaiterOnce() throws Exception {
    SettableTask task = new SettableTask();
    WrapperHelper w = new WrapperHelper(task, 0);
    Throwable[] seen = new Throwable[1];
    Thread waiter = new Thread(() -> {
      try {
        task.get();
      } catch (ExecutionException e) {
        seen[0] = e.getCause();
      } catch (InterruptedException e) {
      }
    });
    waiter.start();
    // The sleep gives the waiter time to block in get before completion, and the check confirms
    // the task is not done yet.
    Thread.sleep(100);
    assertFalse(task.isDone());
    Exception e = new Exception("first");
    w.setException(e);
    waiter.join(5000);
    assertSame(e, seen[0]);
    // The second exception is ignored, so get still reports the first.
    w.setException(new Exception("second"));
    ExecutionException again = assertThrows(ExecutionException.class, task::get);
    assertSame(e, again.getCause());
  }
}
