package gw.api.databuilder;

import com.google.common.base.Preconditions;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.entity.PaymentMoneyReceived;
import gw.bc.payment.typekey.PaymentMethod;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.typelist.TypeKeyReference;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Builds PaymentMoneyReceived objects.
 * <p/>
 * By default, payments are:
 * <ul>
 * <li>Not applied</li>
 * <li>In cash</li>
 * <li>For no money</li>
 * </ul>
 * To mark the payment as applied, call {@link #withAppliedDate(java.util.Date)}. For convenience:
 * <ul>
 * <li>{@link #asExecutedToday()} just calls <code>withAppliedDate(now())</code></li>
 * <li>{@link #asExecutedOn(java.util.Date)} just calls <code>withAppliedDate(appliedDate)</code></li>
 * <li>{@link #asNotExecuted()} just calls <code>withAppliedDate(null)</code></li>
 * </ul>
 * <p/>
 * To choose the payment method, call one of:
 * <ul>
 * <li>{@link #withPaymentMethod(gw.pl.persistence.typelist.TypeKeyReference)}</li>
 * <li>{@link #withPaymentMethod(gw.bc.payment.typekey.PaymentMethod)}</li>
 * </ul>
 * For convenience, other methods are available for common payment methods. These methods just call
 * {@link #withPaymentMethod(gw.bc.payment.typekey.PaymentMethod)} with the appropriate value:
 * <ul>
 * <li>{@link #asCash()} - Cash payments</li>
 * <li>{@link #asCheck()} - Checks</li>
 * <li>{@link #asWire()} - Wire transfers</li>
 * </ul>
 */
public class PaymentMoneyReceivedBuilder<T extends PaymentMoneyReceived, B extends PaymentMoneyReceivedBuilder<T, B>>
    extends BaseMoneyReceivedBuilder<T, B> {
  /**
   * This holds the token of the populator that currently sets the payment instrument. Keeping it
   * lets a later withPaymentMethod or withPaymentInstrument replace that populator instead of
   * stacking a second one.
   */
  protected Object _paymentInstrumentPopulator;

  protected PaymentMoneyReceivedBuilder(IEntityType type) {
    super(type);
    // These match the documented defaults: cash and a zero amount, with no applied date.
    asCash();
    withAmount(BigDecimal.ZERO);
  }

  public B asNotExecuted() {
    // The cast selects the Date overload; a bare null would be ambiguous between Date and
    // DateTime.
    return withAppliedDate((Date) null);
  }

  public B asExecutedToday() {
    return asExecutedOn(now());
  }

  public B asExecutedOn(Date appliedDate) {
    return withAppliedDate(appliedDate);
  }

  public B withAppliedDate(Date appliedDate) {
    set(PaymentMoneyReceived.APPLIEDDATE_PROP.get(), appliedDate);
    return self();
  }

  public B withAppliedDate(DateTime appliedDate) {
    // A null DateTime throws NullPointerException here, so use asNotExecuted to clear the date.
    return withAppliedDate(appliedDate.toDate());
  }

  /**
   * Negative amounts are rejected and zero is allowed. A BigDecimal carries no currency, so it is
   * stored through setMonetaryAmount instead of a plain set.
   */
  protected B withAmount(BigDecimal paymentAmount) {
    Preconditions.checkArgument(
        paymentAmount.signum() >= 0,
        "Attempting to created a Money Received with a negative amount: %s",
        paymentAmount);
    setMonetaryAmount((IMonetaryAmountPropertyInfo) PaymentMoneyReceived.AMOUNT_PROP.get(), paymentAmount);
    return self();
  }

  public B withAmount(MonetaryAmount paymentAmount) {
    // The same sign rule applies here. A null amount throws NullPointerException at signum.
    Preconditions.checkArgument(
        paymentAmount.signum() >= 0,
        "Attempting to created a Money Received with a negative amount: %s",
        paymentAmount);
    set(PaymentMoneyReceived.AMOUNT_PROP.get(), paymentAmount);
    return self();
  }

  public B withRefNumber(String refNumber) {
    set(PaymentMoneyReceived.REFNUMBER_PROP.get(), refNumber);
    return self();
  }

  public B asCheck() {
    return withPaymentMethod(PaymentMethod.TC_CHECK);
  }

  public B asCash() {
    return withPaymentMethod(PaymentMethod.TC_CASH);
  }

  public B asWire() {
    return withPaymentMethod(PaymentMethod.TC_WIRE);
  }

  public B withPaymentMethod(TypeKeyReference<PaymentMethod> paymentMethodCache) {
    return withPaymentMethod(paymentMethodCache.get());
  }

  public B withPaymentMethod(final PaymentMethod paymentMethod) {
    // The previous instrument populator is dropped so the last of withPaymentMethod and
    // withPaymentInstrument wins.
    removePopulator(_paymentInstrumentPopulator);
    _paymentInstrumentPopulator = addPopulator(new BeanPopulator<PaymentMoneyReceived>() {
      @Override
      public void execute(PaymentMoneyReceived bean) {
        // The instrument is resolved at build time in the payment's own bundle, so any instrument
        // built here lands in the same bundle as the payment.
        PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
        bean.setPaymentInstrument(paymentInstrument);
      }
    });
    return self();
  }

  public B withPaymentInstrument(final PaymentInstrument paymentInstrument) {
    removePopulator(_paymentInstrumentPopulator);
    _paymentInstrumentPopulator = addPopulator(new BeanPopulator<PaymentMoneyReceived>() {
      @Override
      public void execute(PaymentMoneyReceived bean) {
        // The given instrument is set as-is; nothing here checks its payment method or bundle.
        bean.setPaymentInstrument(paymentInstrument);
      }
    });
    return self();
  }

  public B withDescription(String description) {
    set(PaymentMoneyReceived.DESCRIPTION_PROP.get(), description);
    return self();
  }
}
