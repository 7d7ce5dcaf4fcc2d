/*
 * Builds an agency-bill promise fixture by giving the shared distribution fixture builder promised
 * money for the producer, and casts the resulting distribution back to a promise.
 */
package gw.api.databuilder;

import gw.api.web.producer.agencybill.AgencyBillMoneyReceivedSetup;
import gw.api.web.producer.agencybill.AgencyBillMoneySetupFactory;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;
import gw.pl.persistence.core.Bundle;

public class AgencyBillPromiseFixtureBuilder extends AgencyBillDistributionFixtureBuilder<AgencyBillPromiseFixtureBuilder> {

  @Override
  protected AgencyBillMoneyReceivedSetup createMoneySetup(Bundle bundle) {
    // Promised money is built for the producer already held by the base builder, in the bundle
    // supplied.
    return AgencyBillMoneySetupFactory.createNewPromisedMoney(_producer, bundle);
  }

  public AgencyCyclePromise getAgencyBillPromise() {
    return (AgencyCyclePromise) getAgencyBillDistribution();
  }
}
