// Stand-in for the billing platform: the internal views of the billing entities, each a cast to
// the view that holds the internal members (for some, the entity itself).
package com.elnovio.bc.system.internal;

import com.elnovio.bc.domain.invoice.impl.ReturnPremiumPlanImpl;

import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.bc.producer.entity.ProducerContact;

public class InternalMethods {
  public static ProducerContact asProducerContactInternal(ProducerContact producerContact) {
    return producerContact;
  }

  public static ReturnPremiumPlanImpl asReturnPremiumPlanInternal(ReturnPremiumPlan plan) {
    return (ReturnPremiumPlanImpl) plan;
  }
}
