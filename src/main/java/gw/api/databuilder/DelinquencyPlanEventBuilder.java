/*
 * Builds DelinquencyPlanEvent test entities that start as automatic events triggered from the
 * inception date. Each property is recorded through set, and the trigger basis is written through
 * the dynamic property resolved for the DelinquencyPlanEvent type. Event names and trigger bases
 * can be given as typecodes, typecode references, or code strings that are looked up first. The
 * parent reason is attached through withDelinquencyPlanReason.
 */
package gw.api.databuilder;

import gw.bc.delinquency.entity.DelinquencyPlanEvent;
import gw.bc.delinquency.entity.DelinquencyPlanReason;
import gw.bc.delinquency.typekey.DelinquencyEventName;
import gw.bc.delinquency.typekey.DelinquencyTriggerBasis;
import gw.pl.persistence.typelist.TypeKeyReference;

/**
 * Creates a Delinquency Plan Event
 */
public class DelinquencyPlanEventBuilder extends BCDataBuilder<DelinquencyPlanEvent, DelinquencyPlanEventBuilder> {

  public DelinquencyPlanEventBuilder() {
    super(DelinquencyPlanEvent.TYPE.get());
    // These defaults can be replaced by calling asExternalEvent, asPaidThroughDate or
    // isAutomatic(false) later.
    asInceptionDate();
    isAutomatic(true);
  }

  public DelinquencyPlanEventBuilder withDelinquencyPlanReason(DelinquencyPlanReason reason) {
    set(DelinquencyPlanEvent.DELINQUENCYPLANREASON_PROP.get(), reason);
    return this;
  }

  protected DelinquencyPlanEventBuilder forEventName(String eventName) {
    DelinquencyEventName delinquencyEventName = DelinquencyEventName.getTypeKey(eventName);
    // The assert only runs when the JVM has assertions enabled; otherwise an unknown code passes
    // null on to the typecode overload. For example, an unknown code "X" fails with the message No
    // DelinquencyEventName for code "X".
    assert null != delinquencyEventName : "No DelinquencyEventName for code \"" + eventName + "\"";
    return forEventName(delinquencyEventName);
  }

  public DelinquencyPlanEventBuilder forEventName(DelinquencyEventName eventName) {
    set(DelinquencyPlanEvent.EVENTNAME_PROP.get(), eventName);
    return this;
  }

  public DelinquencyPlanEventBuilder isAutomatic(boolean auto) {
    set(DelinquencyPlanEvent.AUTOMATIC_PROP.get(), auto);
    return this;
  }

  public DelinquencyPlanEventBuilder withOffsetDays(Integer offsetDays) {
    set(DelinquencyPlanEvent.OFFSETDAYS_PROP.get(), offsetDays);
    return this;
  }

  public DelinquencyPlanEventBuilder withRelativeOrder(Integer relativeOrder) {
    set(DelinquencyPlanEvent.RELATIVEORDER_PROP.get(), relativeOrder);
    return this;
  }

  public DelinquencyPlanEventBuilder asExternalEvent() {
    return withTriggerBasis(DelinquencyTriggerBasis.TC_EXTERNAL);
  }

  public DelinquencyPlanEventBuilder asGoodStanding() {
    // This trigger basis is found by its code string, while the other shortcuts pass typecode
    // constants.
    return withTriggerBasis(DelinquencyTriggerBasis.getTypeKey("GoodStanding"));
  }

  public DelinquencyPlanEventBuilder asInceptionDate() {
    return withTriggerBasis(DelinquencyTriggerBasis.TC_INCEPTION);
  }

  public DelinquencyPlanEventBuilder asPaidThroughDate() {
    return withTriggerBasis(DelinquencyTriggerBasis.TC_PAIDTHROUGHDATE);
  }

  public DelinquencyPlanEventBuilder withTriggerBasis(DelinquencyTriggerBasis triggerBasis) {
    set(DelinquencyPlanEvent.TRIGGERBASIS_DYNPROP.get(DelinquencyPlanEvent.TYPE.get()), triggerBasis);
    return this;
  }

  public DelinquencyPlanEventBuilder withTriggerBasis(TypeKeyReference<DelinquencyTriggerBasis> triggerBasis) {
    set(DelinquencyPlanEvent.TRIGGERBASIS_DYNPROP.get(DelinquencyPlanEvent.TYPE.get()), triggerBasis.get());
    return this;
  }
  
}
