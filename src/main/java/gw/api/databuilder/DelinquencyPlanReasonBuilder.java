/*
 * Builds DelinquencyPlanReason test entities. Each setting is stored either as a property value or
 * as a populator that runs when the bean is created. forReason and withWorkflow set the entity
 * property and also keep the value in a field. withDefaultWorkflow chooses a workflow from the
 * kept reason, and withDefaultEvents chooses an event set from the kept workflow, so a default
 * chain calls forReason, then withDefaultWorkflow, then withDefaultEvents. The named event sets
 * add plan events through deferred DelinquencyPlanEventBuilder instances.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.DelinquencyPlanEvent;
import gw.bc.delinquency.entity.DelinquencyPlanReason;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.pl.workflow.typekey.Workflow;

public class DelinquencyPlanReasonBuilder extends BCDataBuilder<DelinquencyPlanReason, DelinquencyPlanReasonBuilder> {

  /**
   * Stays null until forReason is called, and only withDefaultWorkflow reads it.
   */
  private DelinquencyReason _reason;
  private Workflow _workflow;

  public DelinquencyPlanReasonBuilder() {
    super(DelinquencyPlanReason.TYPE.get());
  }



  public DelinquencyPlanReasonBuilder withDelinquencyPlan(DelinquencyPlan delinquencyPlan) {
    set(DelinquencyPlanReason.DELINQUENCYPLAN_PROP.get(), delinquencyPlan);
    return this;
  }


  
  /**
   * Past due maps to StdDelinquency and failure to report maps to SimpleFailureToReport, both
   * applied through withWorkflow. Any other reason reaches the exception, including null when
   * forReason was never called, because equals on the constant is false for null.
   */
  public DelinquencyPlanReasonBuilder withDefaultWorkflow(){
  if (DelinquencyReason.TC_PASTDUE.get().equals(_reason)) {
    return withWorkflow(Workflow.getTypeKey("StdDelinquency"));    
  } else if (DelinquencyReason.TC_FAILURETOREPORT.get().equals(_reason)) {
    return withWorkflow(Workflow.getTypeKey("SimpleFailureToReport"));
  }
  throw new UnsupportedOperationException("No default workflow for reason " + _reason);  
}

/**
 * Adds the default events for the workflow.  Requires that _workflow is set.
 */
public DelinquencyPlanReasonBuilder withDefaultEvents() {
  if(_workflow.equals(Workflow.getTypeKey("StdDelinquency"))) {
    return withStandardEvents();
  } else if(_workflow.equals(Workflow.getTypeKey("SimpleDelinquency"))) {
    return withSimpleEvents();
  } else if (_workflow.equals(Workflow.getTypeKey("SimpleFailureToReport"))) {
    return withPremiumReportingEvents();
  } else if (_workflow.equals(Workflow.getTypeKey("LegacyDelinquency"))) {
    return withLegacyEvents();
  } else if (_workflow.equals(Workflow.getTypeKey("LegacyDelinquencyOther"))) {
    return withLegacyOtherEvents();
  } else if (_workflow.equals(Workflow.getTypeKey("CancelImmediately"))) {
    return withNotTakenEvents();
  }
  throw new UnsupportedOperationException("No default delinquency plan events defined for " + _workflow);
}

  
  public DelinquencyPlanReasonBuilder withStandardEvents() {
    // Adds the three dunning events first. It then adds Cancellation, Collections and Writeoff at
    // offsets 14, 45 and 120 days, and only Cancellation is automatic. RescindReinstate has no
    // offset and uses the good-standing trigger basis.
    withStandardDunningEvents();
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Cancellation").withOffsetDays(14).isAutomatic(true));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Collections").withOffsetDays(45).isAutomatic(false));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Writeoff").withOffsetDays(120).isAutomatic(false));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("RescindReinstate").isAutomatic(true).asGoodStanding());
    return this;
  }

  public DelinquencyPlanReasonBuilder withEquityBasedStandardEvents() {
    withStandardDunningEvents();
    // Uses the same event names as withStandardEvents, but with the paid-through-date trigger
    // basis and offsets -14, 30 and 90.
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Cancellation").asPaidThroughDate().withOffsetDays(-14).isAutomatic(true));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Collections").asPaidThroughDate().withOffsetDays(30).isAutomatic(false));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Writeoff").asPaidThroughDate().withOffsetDays(90).isAutomatic(false));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("RescindReinstate").isAutomatic(true).asGoodStanding());
    return this;
  }

  public DelinquencyPlanReasonBuilder withStandardDunningEvents() {        
    // DunningLetter1 and LateFee share offset 0, so they get distinct relative orders 0 and 1.
    // DunningLetter2 at offset 7 leaves relative order unset.
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("DunningLetter1").withOffsetDays(0).isAutomatic(true).withRelativeOrder(0));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("LateFee").withOffsetDays(0).isAutomatic(true).withRelativeOrder(1));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("DunningLetter2").withOffsetDays(7).isAutomatic(true));
    return this;
  }

  public DelinquencyPlanReasonBuilder withSimpleEvents() {
    // withDefaultEvents uses this single automatic Cancellation at offset 0 for the
    // SimpleDelinquency workflow.
    return withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Cancellation").withOffsetDays(0).isAutomatic(true));
  }

  public DelinquencyPlanReasonBuilder withPremiumReportingEvents() {
    // Adds no events, so the SimpleFailureToReport workflow gets an empty plan-event list from
    // withDefaultEvents.
    return this;
  }

  public DelinquencyPlanReasonBuilder withLegacyEvents() {

    // The legacy sets pass null to withRelativeOrder on every event. RescindReinstate is manual
    // here, unlike the standard set.
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("DunningLetter1").withOffsetDays(0).isAutomatic(true).withRelativeOrder(null));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("DunningLetter2").withOffsetDays(7).isAutomatic(true).withRelativeOrder(null));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Cancellation").withOffsetDays(30).isAutomatic(true).withRelativeOrder(null));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("RescindReinstate").isAutomatic(false).withRelativeOrder(null).asGoodStanding());
    return this;
  }
  public DelinquencyPlanReasonBuilder withLegacyOtherEvents() {
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("DunningLetter1").withOffsetDays(0).isAutomatic(true).withRelativeOrder(null));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Cancellation").withOffsetDays(30).isAutomatic(true).withRelativeOrder(null));
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("RescindReinstate").isAutomatic(false).withRelativeOrder(null).asGoodStanding());
    return this;
  }

  public DelinquencyPlanReasonBuilder withNotTakenEvents() {
    withPlanEvent(new DelinquencyPlanEventBuilder().forEventName("Cancellation").withOffsetDays(0).isAutomatic(true).withRelativeOrder(null));
    return this;
  }

  
  
  public DelinquencyPlanReasonBuilder forReason(DelinquencyReason reason) {
    set(DelinquencyPlanReason.DELINQUENCYREASON_PROP.get(), reason);
    // Must run before withDefaultWorkflow, which reads this field.
    _reason = reason;
    return this;
  }



  public DelinquencyPlanReasonBuilder withWorkflow(Workflow workflowType) {
    set(DelinquencyPlanReason.WORKFLOWTYPE_PROP.get(), workflowType);
    _workflow = workflowType;
    return this;
  }

  /**
   * Adds already-created events to the plan-events array property one at a time. An empty argument
   * list adds nothing.
   */
  public DelinquencyPlanReasonBuilder withPlanEvent(DelinquencyPlanEvent... delinquencyPlanEvent) {
    for(DelinquencyPlanEvent e : delinquencyPlanEvent){
      addArrayElement(DelinquencyPlanReason.PLANEVENTS_PROP.get(), e);
    }
    return this;
  }
  
  public DelinquencyPlanReasonBuilder withPlanEvent(final DelinquencyPlanEventBuilder... delinquencyPlanEventBuilder) {
    // Deferred until the reason bean exists. Each builder is then pointed at that bean, created in
    // its bundle and added to its plan events in argument order.
    addPopulator(new BeanPopulator<DelinquencyPlanReason>() {
      @Override
      public void execute(DelinquencyPlanReason bean) {
        for(DelinquencyPlanEventBuilder e: delinquencyPlanEventBuilder){
          DelinquencyPlanEvent event = e.withDelinquencyPlanReason(bean).create(bean.getBundle());
          bean.addToPlanEvents(event);
        }
      }
    });
    return this;
  }  
  


}
