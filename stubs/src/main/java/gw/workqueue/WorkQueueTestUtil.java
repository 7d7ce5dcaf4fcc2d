// Stand-in for the billing platform: runs a work queue in a test until it has no work left.
package gw.workqueue;

import com.elnovio.pl.system.workflow.engine.monitor.WorkflowDistributedWorkQueue;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WorkQueueTestUtil {
  /**
   * The writer collects the queued work and a worker thread processes it, again until the writer
   * finds none (work may queue more work); a worker's failure is thrown here.
   */
  public static void startWriterThenWorkersAndWaitUntilWorkFinishedThenStop(WorkflowDistributedWorkQueue queue)
      throws InterruptedException {
    ExecutorService worker = Executors.newSingleThreadExecutor();
    try {
      for (List<Runnable> items = queue.findTargets(); !items.isEmpty(); items = queue.findTargets()) {
        for (Runnable item : items) {
          Future<?> done = worker.submit(() -> queue.processWorkItem(item));
          done.get();
        }
      }
    } catch (ExecutionException e) {
      throw new IllegalStateException("Work item failed", e.getCause());
    } finally {
      worker.shutdown();
    }
  }
}
