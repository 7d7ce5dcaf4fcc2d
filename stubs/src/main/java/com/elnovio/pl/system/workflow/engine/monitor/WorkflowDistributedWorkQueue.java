// Stand-in for the billing platform: the work queue that advances workflows. Queued steps wait
// here, each until its time, when the queue's writer collects them for its workers.
package com.elnovio.pl.system.workflow.engine.monitor;

import com.elnovio.pl.system.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WorkflowDistributedWorkQueue {
  private static final List<Map.Entry<Date, Runnable>> PENDING = new ArrayList<>();

  /** Queues a step of workflow work, to run once the time has come. */
  public static void schedule(Date time, Runnable step) {
    synchronized (PENDING) {
      PENDING.add(Map.entry(time, step));
    }
  }

  /** The writer's part: takes the steps whose time has come. */
  public List<Runnable> findTargets() {
    Date now = DateTimeUtil.getNow();
    List<Runnable> targets = new ArrayList<>();
    synchronized (PENDING) {
      PENDING.removeIf(step -> !step.getKey().after(now) && targets.add(step.getValue()));
    }
    return targets;
  }

  /** A worker's part. */
  public void processWorkItem(Runnable step) {
    step.run();
  }
}
