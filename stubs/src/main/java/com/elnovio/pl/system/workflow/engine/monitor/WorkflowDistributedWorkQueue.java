// Stand-in for the billing platform: the work queue that advances workflows. Queued steps wait
// here until the queue's writer collects them for its workers.
package com.elnovio.pl.system.workflow.engine.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WorkflowDistributedWorkQueue {
  private static final Queue<Runnable> PENDING = new ConcurrentLinkedQueue<>();

  /** Queues a step of workflow work. */
  public static void schedule(Runnable step) {
    PENDING.add(step);
  }

  /** The writer's part: takes the steps queued so far. */
  public List<Runnable> findTargets() {
    List<Runnable> targets = new ArrayList<>();
    for (Runnable step = PENDING.poll(); step != null; step = PENDING.poll()) {
      targets.add(step);
    }
    return targets;
  }

  /** A worker's part. */
  public void processWorkItem(Runnable step) {
    step.run();
  }
}
