/*
 * Builds an agency-bill payment fixture by layering payment-specific choices on the shared
 * distribution fixture builder. Callers may apply a promise, pick a payment instrument and set a
 * description, all kept in fields until createMoneySetup builds payment money for a given bundle.
 * getAgencyBillPayment then casts the distribution produced by the base builder to a payment.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;

import gw.api.web.producer.agencybill.AgencyBillMoneyReceivedSetup;
import gw.api.web.producer.agencybill.AgencyBillMoneySetupFactory;
import gw.api.web.producer.agencybill.AgencyBillPaymentMoneySetup;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;
import gw.pl.persistence.core.Bundle;

public class AgencyBillPaymentFixtureBuilder extends AgencyBillDistributionFixtureBuilder<AgencyBillPaymentFixtureBuilder> {

  private PaymentInstrument _paymentInstrument = null;
  private String _description = null;
  private AgencyCyclePromise _promise = null;

  /**
   * Keeps the promise for createMoneySetup, takes its producer only if none is set yet, and adds
   * the promise's received amount to the net amount, so calling it twice adds the amount twice.
   */
  public AgencyBillPaymentFixtureBuilder applyFromPromise(AgencyCyclePromise promise) {
    _promise = promise;
    tryToInitializeProducer(promise);
    incrementNetAmount(promise.getBaseMoneyReceived().getAmount());
    return this;
  }

  private void tryToInitializeProducer(AgencyCyclePromise promise) {
    if (_producer == null) {
      _producer = promise.getProducer();
    }
  }

  public AgencyBillPaymentFixtureBuilder withPaymentInstrument(PaymentInstrument paymentInstrument) {
    _paymentInstrument = paymentInstrument;
    return this;
  }

  public AgencyBillPaymentFixtureBuilder withDescription(String description) {
    _description = description;
    return this;
  }

  @Override
  protected AgencyBillMoneyReceivedSetup createMoneySetup(Bundle bundle) {
    // A promise and invoice items to pay cannot both be set; checkState throws
    // IllegalStateException in that case.
    Preconditions.checkState(_promise == null || _invoiceItemsToPay.isEmpty(),
        "Can't distribute to both a promise and invoice items to pay.");
    AgencyBillPaymentMoneySetup moneySetup = AgencyBillMoneySetupFactory.createNewPaymentMoney(_producer, bundle);
    // With no explicit instrument the producer's default is used, so _producer must already be set
    // here, either through the base builder or through applyFromPromise.
    if (_paymentInstrument == null) {
      ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setPaymentInstrument(_producer.getDefaultPaymentInstrument());
    } else {
      ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setPaymentInstrument(_paymentInstrument);
    }
    ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setDescription(_description);
    // Stays null when no promise was applied.
    moneySetup.setAppliedFromPromise(_promise);
    return moneySetup;
  }

  public AgencyCyclePayment getAgencyBillPayment() {
    return (AgencyCyclePayment) getAgencyBillDistribution();
  }
}
