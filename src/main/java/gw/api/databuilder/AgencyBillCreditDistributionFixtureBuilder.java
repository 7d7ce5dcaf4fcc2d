/*
 * Builds an agency-bill fixture whose distribution is a credit. When the base builder asks for the
 * money setup, this class forces a zero amount in the fixture currency. It also creates
 * zero-dollar money for the producer and copies the stored description onto that money record.
 */
package gw.api.databuilder;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import gw.api.web.producer.agencybill.AgencyBillMoneyReceivedSetup;
import gw.api.web.producer.agencybill.AgencyBillMoneySetupFactory;
import gw.api.web.producer.agencybill.AgencyBillPaymentMoneySetup;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.pl.persistence.core.Bundle;

public class AgencyBillCreditDistributionFixtureBuilder extends AgencyBillDistributionFixtureBuilder<AgencyBillCreditDistributionFixtureBuilder> {
  /**
   * This stays null unless withDescription is called, and a null value is copied as is.
   */
  private String _description;

  public AgencyBillCreditDistributionFixtureBuilder withDescription(String description) {
    _description = description;
    return this;
  }

  /**
   * Casts the base distribution to AgencyCyclePayment, so it relies on the base producing that
   * type.
   */
  public AgencyCyclePayment getAgencyBillCreditDistribution() {
    return (AgencyCyclePayment) getAgencyBillDistribution();
  }

  /**
   * Overwrites any amount set earlier with zero in _currency, and creates the money in the bundle
   * passed by the base builder.
   */
  @Override
  protected AgencyBillMoneyReceivedSetup createMoneySetup(Bundle bundle) {
    withAmount(MonetaryAmountsInternal.zeroOf(_currency));
    AgencyBillPaymentMoneySetup moneySetup = AgencyBillMoneySetupFactory.createNewZeroDollarMoney(_producer, bundle);
    ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setDescription(_description);
    return moneySetup;
  }

}
