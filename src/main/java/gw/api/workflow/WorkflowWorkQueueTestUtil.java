/*
 * Test helper that hands a new workflow distributed work queue to the shared work-queue test
 * routine, blocking the caller and letting InterruptedException propagate.
 */
package gw.api.workflow;

import com.elnovio.pl.system.workflow.engine.monitor.WorkflowDistributedWorkQueue;

import gw.workqueue.WorkQueueTestUtil;

public class WorkflowWorkQueueTestUtil {

  public static void runWorkflowWorkQueue()
      throws InterruptedException {
    WorkQueueTestUtil.startWriterThenWorkersAndWaitUntilWorkFinishedThenStop(new WorkflowDistributedWorkQueue());
  }

}
