/*
 * Builds one agency bill money-received record for a producer: the fluent setters only store
 * values, and createFixture checks that a producer and an amount are set, gets a new payment money
 * setup from the factory in the producer's bundle and copies the stored values onto it. It then
 * either executes the money and commits its bundle or leaves both undone. Each instance creates
 * its fixture once, and getMoney is usable only afterward.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.web.producer.agencybill.AgencyBillMoneySetupFactory;
import gw.api.web.producer.agencybill.AgencyBillPaymentMoneySetup;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

/**
 * Fluently generates agency bill money received fixtures for a producer.
 */
public class AgencyBillMoneyReceivedFixtureBuilder {
  /**
   * Set at the end of a successful createFixture; blocks reuse and gates getMoney.
   */
  private boolean _areFixturesCreated;

  enum ExecuteAndCommit {
    No,  //do not execute the money received
    Yes //execute the money received and commit the bundle, causing persistence of all changes
  }

  private PaymentInstrument _paymentInstrument = null;
  private String _description = null;
  protected Producer _producer = null;
  private MonetaryAmount _netAmount;
  private String _name = null;
  private Date _receivedDate = null;
  private AgencyBillMoneyRcvd _money = null;


  public AgencyBillMoneyReceivedFixtureBuilder withReceivedDate(Date date) {
    _receivedDate = date;
    return this;
  }

  public AgencyBillMoneyReceivedFixtureBuilder withName(String name) {
    _name = name;
    return this;
  }

  public AgencyBillMoneyReceivedFixtureBuilder withAmount(MonetaryAmount amount) {
    _netAmount = amount;
    return this;
  }

  public AgencyBillMoneyReceivedFixtureBuilder withDescription(String description) {
    _description = description;
    return this;
  }

  public AgencyBillMoneyReceivedFixtureBuilder withPaymentInstrument(PaymentInstrument paymentInstrument) {
    _paymentInstrument = paymentInstrument;
    return this;

  }

  public AgencyBillMoneyReceivedFixtureBuilder withProducer(Producer producer) {
    _producer = producer;
    return this;
  }

  /**
   * Producer and amount are required; every other field is optional.
   */
  private AgencyBillMoneyReceivedFixtureBuilder createFixture(ExecuteAndCommit shouldExecute) {
    Preconditions.checkState(!_areFixturesCreated, "Cannot createFixture() more than once.");
    Preconditions.checkNotNull(_producer, "Paying producer must be specified before we can create the fixture");
    Preconditions.checkNotNull(_netAmount, "Amount must be specified before we can create the fixture");

    setUpMoney();

    maybeExecute(shouldExecute);

    _areFixturesCreated = true;
    return this;
  }

  private void maybeExecute(ExecuteAndCommit shouldExecute) {
    if (shouldExecute.equals(ExecuteAndCommit.Yes)) {
      // Execution comes before commit so the commit also persists whatever the execution changed.
      _money.execute();
      _money.getBundle().commit();
    }
  }

  private void setUpMoney() {
    // The money lives in the producer's bundle, which is the bundle maybeExecute commits.
    AgencyBillPaymentMoneySetup moneySetup = AgencyBillMoneySetupFactory.createNewPaymentMoney(_producer, _producer.getBundle());
    // The amount is set as given, without the sign checks the distribution builder applies.
    InternalMethods.asBaseMoneyReceivedInternal(moneySetup.getMoney()).setAmount(_netAmount);
    ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setName(_name);
    ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setDescription(_description);
    // Without an explicit instrument the producer's default payment instrument is used.
    if (_paymentInstrument == null) {
      ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setPaymentInstrument(_producer.getDefaultPaymentInstrument());
    } else {
      ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setPaymentInstrument(_paymentInstrument);
    }
    // An unset received date leaves whatever the setup assigned.
    if (_receivedDate != null) {
      ((AgencyBillMoneyRcvd) moneySetup.getMoney()).setReceivedDate(_receivedDate);
    }
    // Kept so maybeExecute and getMoney can reach the record without the setup object.
    _money = (AgencyBillMoneyRcvd) moneySetup.getMoney();
  }

  public AgencyBillMoneyReceivedFixtureBuilder createFixture() {
    return createFixture(ExecuteAndCommit.Yes);
  }


  /**
   * Creates the fixture, but does not commit the bundle or execute the money received.
   */
  public AgencyBillMoneyReceivedFixtureBuilder createUnexecutedFixture() {
    return createFixture(ExecuteAndCommit.No);
  }

  public AgencyBillMoneyRcvd getMoney() {
    // Guards against reading the record before createFixture has built it.
    Preconditions.checkState(_areFixturesCreated, "Call createFixture() to create all parts of the fixture before using getAgencyBillDistribution()");
    return _money;
  }
}
