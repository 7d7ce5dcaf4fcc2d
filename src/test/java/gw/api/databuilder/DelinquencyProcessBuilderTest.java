/*
 * Checks the delinquency process builders and how the workflow work queue moves a started process
 * along as the clock advances. A process gets its reason, account and events from the builder,
 * either from its plan, one by one, or with completion dates given for the first plan events, and
 * the names helper reads its event names back in order. The class changes the current time, so the
 * last test sets the clock itself before running the queue.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.workflow.WorkflowWorkQueueTestUtil;
import gw.bc.account.entity.Account;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.delinquency.entity.DelinquencyProcessEvent;
import gw.bc.delinquency.entity.PolicyDlnqProcess;
import gw.bc.delinquency.typekey.DelinquencyEventName;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.testharness.ChangesCurrentTime;
import gw.testharness.TestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ChangesCurrentTime
public class DelinquencyProcessBuilderTest extends TestBase implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void startedPastDueProcessTakesItsPlansEventsDueFromItsInception() {
    Account account = new AccountBuilder().create();
    // started sets the start date to today, while the inception and exit dates are those given.
    DelinquencyProcess process = (DelinquencyProcess) new DelinquencyProcessBuilder().onAccount(account)
        .withInceptionDate(JAN1_2006).withExitDate(FEB1_2006).started().create();

    assertSame(account, process.getAccount());
    assertSame(DelinquencyReason.TC_PASTDUE.get(), process.getReason());
    assertEquals(DateTimeUtil.getTodaysDate(), process.getFieldValue(DelinquencyProcess.STARTDATE_PROP.get()));
    assertEquals(FEB1_2006, process.getFieldValue(DelinquencyProcess.EXITDATE_PROP.get()));
    // With no events given, the process takes the seven past-due events of its plan in plan order.
    assertEquals(Arrays.asList("DunningLetter1", "LateFee", "DunningLetter2", "Cancellation", "Collections", "Writeoff",
        "RescindReinstate"), names(process, false));
    // Target dates count from the inception date, so the third event falls on JAN8_2006 for an
    // inception of JAN1_2006.
    assertEquals(JAN8_2006, process.getProcessEvents()[2].getTargetDate());
  }

  @Test
  public void failureToReportProcessWithItsOwnEventsAndPlanEventsCompletedInOrder() {
    // event() returns from the event builder to the process builder, so the completed event is
    // added before create.
    DelinquencyProcess process = (DelinquencyProcess) new DelinquencyProcessBuilder().asFailureToReport().onAccount(new AccountBuilder().create())
        .withProcessEvent().forEventName(DelinquencyEventName.getTypeKey("Cancellation")).completed().event().create();
    DelinquencyProcessEvent event = process.getProcessEvents()[0];
    assertSame(DelinquencyReason.TC_FAILURETOREPORT.get(), process.getReason());
    assertNotNull(event.getCompletionTime());
    // The completed event becomes the process's current event.
    assertSame(event, process.getFieldValue(DelinquencyProcess.CURRENTEVENT_PROP.get()));

    DelinquencyProcess fromPlan = (DelinquencyProcess) new DelinquencyProcessBuilder().onAccount(new AccountBuilder().create())
        .withProcessEventsFromPlan(Arrays.asList(JAN8_2006, JAN1_2006)).create();
    DelinquencyProcessEvent[] events = fromPlan.getProcessEvents();
    assertEquals(JAN1_2006, events[0].getCompletionTime());
    assertEquals(JAN8_2006, events[1].getCompletionTime());
    // Only as many events as dates are completed; the third has no completion time.
    assertNull(events[2].getCompletionTime());
    // The current event is the last completed one, here the second.
    assertSame(events[1], fromPlan.getFieldValue(DelinquencyProcess.CURRENTEVENT_PROP.get()));
  }

  @Test
  public void startedPolicyProcessRunsOnTheDefaultPeriodAndItsAccount() {
    // onDefaultPolicyPeriod supplies the period, and the process takes that period's account.
    PolicyDlnqProcess process = new PolicyDlnqProcessBuilder().onDefaultPolicyPeriod().started().create();

    assertNotNull(process.getPolicyPeriod());
    assertSame(process.getPolicyPeriod().getAccount(), process.getAccount());
    // The started policy process holds seven events.
    assertEquals(7, process.getProcessEvents().length);
  }

  @Test
  public void workflowCompletesTheAutomaticEventsAsTheirTargetDatesCome() throws InterruptedException {
    // The clock is set to JAN1_2006 and the queue run once before the process is created.
    ChangesCurrentTimeEmbeddableHelper.setCurrentTime(JAN1_2006.getTime());
    WorkflowWorkQueueTestUtil.runWorkflowWorkQueue();
    DelinquencyProcess process = (DelinquencyProcess) new DelinquencyProcessBuilder().onAccount(new AccountBuilder().create()).started().create();
    // Right after start, no event is completed yet.
    assertEquals(Arrays.asList(), names(process, true));

    WorkflowWorkQueueTestUtil.runWorkflowWorkQueue();
    // One run of the queue completes the first two events and makes the second one current.
    assertEquals(Arrays.asList("DunningLetter1", "LateFee"), names(process, true));
    assertSame(process.getProcessEvents()[1], process.getFieldValue(DelinquencyProcess.CURRENTEVENT_PROP.get()));

    // Moving the clock to FEB9_2006 lets the next run complete two more events, four in all.
    ChangesCurrentTimeEmbeddableHelper.setCurrentTime(FEB9_2006.getTime());
    WorkflowWorkQueueTestUtil.runWorkflowWorkQueue();
    assertEquals(Arrays.asList("DunningLetter1", "LateFee", "DunningLetter2", "Cancellation"), names(process, true));
  }

  /**
   * Collects event names in the process's event order; with completedOnly true it skips events
   * with no completion time, with false it keeps them all.
   */
  private static List<String> names(DelinquencyProcess process, boolean completedOnly) {
    List<String> names = new ArrayList<>();
    for (DelinquencyProcessEvent event : process.getProcessEvents()) {
      if (!completedOnly || event.getCompletionTime() != null) {
        names.add(event.getFieldValue(DelinquencyProcessEvent.EVENTNAME_PROP.get()).toString());
      }
    }
    return names;
  }
}
