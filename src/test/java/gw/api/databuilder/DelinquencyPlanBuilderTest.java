/*
 * Checks the delinquency plan builders: asking for a reason with default events adds a plan reason
 * carrying its default workflow and events, each linked back to its owner, while a reason with no
 * default workflow and an event name the builder does not know are refused.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.DelinquencyPlanEvent;
import gw.bc.delinquency.entity.DelinquencyPlanReason;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.delinquency.typekey.DelinquencyTriggerBasis;
import gw.pl.workflow.typekey.Workflow;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DelinquencyPlanBuilderTest {

  @Test
  public void defaultWorkflowsGiveTheirDefaultEvents() {
    DelinquencyPlan plan = new DelinquencyPlanBuilder().asPastDueWithDefaultEvents()
        .asFailureToReportWithDefaultEvents().create();
    // Reasons appear in the order the builder calls added them: past due at 0, failure to report
    // at 1.
    Object[] reasons = (Object[]) plan.getFieldValue(DelinquencyPlan.DELINQUENCYPLANREASONS_PROP.get());
    DelinquencyPlanReason pastDue = (DelinquencyPlanReason) reasons[0];
    assertSame(plan, pastDue.getFieldValue(DelinquencyPlanReason.DELINQUENCYPLAN_PROP.get()));
    assertSame(Workflow.getTypeKey("StdDelinquency"), pastDue.getFieldValue(DelinquencyPlanReason.WORKFLOWTYPE_PROP.get()));
    List<String> names = new ArrayList<>();
    // Each event must point back to the past-due reason that holds it, and its name is collected
    // to check the order.
    for (Object event : (Object[]) pastDue.getFieldValue(DelinquencyPlanReason.PLANEVENTS_PROP.get())) {
      names.add(((DelinquencyPlanEvent) event).getFieldValue(DelinquencyPlanEvent.EVENTNAME_PROP.get()).toString());
      assertSame(pastDue, ((DelinquencyPlanEvent) event).getFieldValue(DelinquencyPlanEvent.DELINQUENCYPLANREASON_PROP.get()));
    }
    // The past-due defaults are seven events in this fixed order.
    assertEquals(Arrays.asList("DunningLetter1", "LateFee", "DunningLetter2", "Cancellation", "Collections", "Writeoff",
        "RescindReinstate"), names);
    // Index 6 is RescindReinstate, the last of the seven, and its trigger basis is GoodStanding.
    DelinquencyPlanEvent rescind = (DelinquencyPlanEvent) ((Object[]) pastDue.getFieldValue(DelinquencyPlanReason.PLANEVENTS_PROP.get()))[6];
    assertSame(DelinquencyTriggerBasis.getTypeKey("GoodStanding"), rescind.getFieldValue(DelinquencyPlanEvent.TRIGGERBASIS_PROP.get()));

    DelinquencyPlanReason failureToReport = (DelinquencyPlanReason) reasons[1];
    assertSame(Workflow.getTypeKey("SimpleFailureToReport"),
        failureToReport.getFieldValue(DelinquencyPlanReason.WORKFLOWTYPE_PROP.get()));
    // The failure-to-report default has its workflow but no events.
    assertEquals(0, ((Object[]) failureToReport.getFieldValue(DelinquencyPlanReason.PLANEVENTS_PROP.get())).length);
  }

  @Test(expected = UnsupportedOperationException.class)
  public void aReasonWithNoDefaultWorkflowThrows() {
    // NotTaken has no default workflow, so withDefaultWorkflow throws before any create.
    new DelinquencyPlanReasonBuilder().forReason(DelinquencyReason.getTypeKey("NotTaken")).withDefaultWorkflow();
  }

  @Test(expected = AssertionError.class)
  public void anUnknownEventNameIsRefused() {
    // The event name is checked as soon as it is set, and an unknown one fails with an assertion
    // error.
    new DelinquencyPlanEventBuilder().forEventName("NoSuchEvent");
  }
}
