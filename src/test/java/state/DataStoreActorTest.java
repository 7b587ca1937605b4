/*
 * Tests that a DynamicHolder built from a context that supplies a JobHandle reacts to the job's
 * completion. On failure, it reports the cause to the second callback and completes each queued
 * PendingMessage's answer exceptionally with that cause. On normal completion, it cancels them.
 * With an empty context, the completion callback is not called at construction.
 */
package state;

import static org.junit.Assert.*;

import app.bridge.DynamicHolder;
import coroutines.JobHandle;
import coroutines.JobKeyHolder;
import datastore.PendingMessage;
import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import org.junit.Test;

public class DataStoreActorTest {
  @Test
  public void jobEndFailsQueuedMessages() throws Exception {
    JobHandle job = new JobHandle();
    Throwable[] got = new Throwable[1];
    DynamicHolder actor = new DynamicHolder(() -> Collections.singletonMap(JobKeyHolder.key, job),
        c -> got[0] = c, m -> {});
    // third is the queue of pending messages that the job's end must drain.
    Queue<Object> channel = (Queue<Object>) actor.third;
    PendingMessage a = new PendingMessage();
    PendingMessage b = new PendingMessage();
    channel.add(a);
    channel.add(b);
    Exception cause = new Exception("closed");
    job.complete(cause);
    assertSame(cause, got[0]);
    assertTrue(channel.isEmpty());
    for (PendingMessage m : new PendingMessage[] {a, b}) {
      // getNow on an exceptionally completed future throws CompletionException wrapping the
      // original cause.
      assertSame(cause, assertThrows(CompletionException.class, () -> m.answer.getNow(null)).getCause());
    }
  }

  @Test
  public void normalEndCancelsAndNoJobHooksNothing() {
    JobHandle job = new JobHandle();
    DynamicHolder actor = new DynamicHolder(() -> Collections.singletonMap(JobKeyHolder.key, job),
        c -> {}, m -> {});
    PendingMessage m = new PendingMessage();
    ((Queue<Object>) actor.third).add(m);
    // A null cause marks normal completion, which cancels rather than fails the queued answers.
    job.complete(null);
    assertThrows(CancellationException.class, () -> m.answer.getNow(null));

    new DynamicHolder(Collections::emptyMap, c -> fail(), m2 -> {});
  }
}
