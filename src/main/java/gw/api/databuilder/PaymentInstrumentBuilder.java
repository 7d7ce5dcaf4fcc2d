/*
 * Builds PaymentInstrument entities whose payment method starts as credit card, and can tie an
 * instrument to an account or to a producer but not to both. The payment method is written at once
 * through set, while the owner is set later by a populator that first checks the other owner on
 * the bean being built. The static forPaymentMethod picks an instrument for a method, taking five
 * methods from PaymentInstrumentFactory and building a new one in the bundle for any other;
 * PaymentMoneyReceivedBuilder relies on it for its payment instrument.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.web.payment.PaymentInstrumentFactory;
import gw.bc.account.entity.Account;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.entity.Producer;
import gw.pl.persistence.core.Bundle;

public class PaymentInstrumentBuilder
    extends BCDataBuilder<PaymentInstrument, PaymentInstrumentBuilder> {
  public PaymentInstrumentBuilder() {
    super(PaymentInstrument.TYPE.get());
    asCreditCard();
  }

  /**
   * Sets credit card again, so asCash, asCheck or asResponsive must be called after this method,
   * not before, to choose another method for an owned instrument.
   */
  public PaymentInstrumentBuilder asInstrumentFor(final Account account) {
    asCreditCard();
    setAccountAfterCheckingPreconditions(account);
    return this;
  }

  private void setAccountAfterCheckingPreconditions(final Account account) {
    addPopulator(new BeanPopulator<PaymentInstrument>() {
      @Override
      public void execute(PaymentInstrument bean) {
        // The check runs on the bean when the populator executes, not when asInstrumentFor is
        // called; if both overloads are used, whichever populator runs second finds the other
        // owner set and checkArgument throws IllegalArgumentException.
        Preconditions.checkArgument(bean.getProducer() == null, "Can't set Account if Producer already set");
        bean.setAccount(account);
      }
    });
  }

  public PaymentInstrumentBuilder asInstrumentFor(final Producer producer) {
    asCreditCard();
    setProducerAfterCheckingPreconditions(producer);
    return this;
  }

  private void setProducerAfterCheckingPreconditions(final Producer producer) {
    addPopulator(new BeanPopulator<PaymentInstrument>() {
      @Override
      public void execute(PaymentInstrument bean) {
        Preconditions.checkArgument(bean.getAccount() == null, "Can't set Producer if Account already set");
        bean.setProducer(producer);
      }
    });
  }

  public PaymentInstrumentBuilder withPaymentMethod(PaymentMethod paymentMethod) {
    set(PaymentInstrument.PAYMENTMETHOD_PROP.get(), paymentMethod);
    return this;
  }

  public PaymentInstrumentBuilder asCash() {
    return withPaymentMethod(PaymentMethod.TC_CASH.get());
  }

  public PaymentInstrumentBuilder asCheck() {
    return withPaymentMethod(PaymentMethod.TC_CHECK.get());
  }

  public PaymentInstrumentBuilder asCreditCard() {
    return withPaymentMethod(PaymentMethod.TC_CREDITCARD.get());
  }

  public PaymentInstrumentBuilder asResponsive() {
    return withPaymentMethod(PaymentMethod.TC_RESPONSIVE.get());
  }

  public PaymentInstrumentBuilder withToken(String token) {
    set(PaymentInstrument.TOKEN_PROP.get(), token);
    return this;
  }

  /**
   * Example: TC_CASH returns the factory's cash instrument and never uses bundle, while
   * TC_CREDITCARD or TC_WIRE match no branch and get a new instrument with that method created in
   * bundle. A null method also reaches the last branch, since equals(null) is false for each
   * typekey.
   */
  public static PaymentInstrument forPaymentMethod(PaymentMethod paymentMethod, Bundle bundle) {
    PaymentInstrument instrument;
    if (PaymentMethod.TC_ACCOUNTUNAPPLIED.get().equals(paymentMethod)) {
      instrument = PaymentInstrumentFactory.getAccountUnappliedPaymentInstrument();
    } else if (PaymentMethod.TC_CASH.get().equals(paymentMethod)) {
      instrument = PaymentInstrumentFactory.getCashPaymentInstrument();
    } else if (PaymentMethod.TC_CHECK.get().equals(paymentMethod)) {
      instrument = PaymentInstrumentFactory.getCheckPaymentInstrument();
    } else if (PaymentMethod.TC_PRODUCERUNAPPLIED.get().equals(paymentMethod)) {
      instrument = PaymentInstrumentFactory.getProducerUnappliedPaymentInstrument();
    } else if (PaymentMethod.TC_RESPONSIVE.get().equals(paymentMethod)) {
      instrument = PaymentInstrumentFactory.getResponsivePaymentInstrument();
    } else {
      instrument = new PaymentInstrumentBuilder().withPaymentMethod(paymentMethod).create(bundle);
    }
    return instrument;
  }
}
