/*
 * Builds AgencyBillCycle beans in a currency silo; only the producer can be set here, and
 * everything else comes from the base builder.
 */
package gw.api.databuilder;

import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.entity.Producer;

@SuppressWarnings("UnusedDeclaration")
public class AgencyBillCycleBuilder extends InCurrencySiloBuilder<AgencyBillCycle, AgencyBillCycleBuilder> {
  public AgencyBillCycleBuilder() {
    super(AgencyBillCycle.TYPE.get());
  }

  public AgencyBillCycleBuilder onProducer(Producer producer) {
    set(AgencyBillCycle.PRODUCER_PROP.get(), producer);
    return this;
  }

}
