/*
 * Base builder shared by outgoing payment types. Each fluent setter records one OutgoingPayment
 * property and returns the self-typed builder B, so a subclass chain keeps its own type. An amount
 * can be given as a MonetaryAmount by any caller, or as a bare BigDecimal by subclasses only. Both
 * routes write the same amount property, so whichever is called last sets the value.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.OutgoingPayment;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.OutgoingPaymentStatus;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

public abstract class OutgoingPaymentBuilder<T extends OutgoingPayment, B extends OutgoingPaymentBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {
  public OutgoingPaymentBuilder(IEntityType type) {
    super(type);
  }

  public B withIssueDate(Date date) {
    set(OutgoingPayment.ISSUEDATE_PROP.get(), date);
    return (B) this;
  }

  public B withMailToAddress(String address) {
    set(OutgoingPayment.MAILTOADDRESS_PROP.get(), address);
    return (B) this;
  }

  public B withRefNumber(String refNumber) {
    set(OutgoingPayment.REFNUMBER_PROP.get(), refNumber);
    return (B) this;
  }



  public B withMailTo(String mailTo) {
    set(OutgoingPayment.MAILTO_PROP.get(), mailTo);
    return (B) this;
  }

  public B withPayTo(String payTo) {
    set(OutgoingPayment.PAYTO_PROP.get(), payTo);
    return (B) this;
  }

  public B withAmount(MonetaryAmount amount) {
    set(OutgoingPayment.AMOUNT_PROP.get(), amount);
    return (B) this;
  }

  /**
   * The amount property is cast to its monetary-amount metadata because setMonetaryAmount takes
   * IMonetaryAmountPropertyInfo. That method pairs the plain number with a currency.
   */
  protected B withAmount(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) OutgoingPayment.AMOUNT_PROP.get(), amount);
    return (B) this;
  }

  public B withStatus(OutgoingPaymentStatus status) {
    set(OutgoingPayment.STATUS_PROP.get(), status);
    return (B) this;
  }

  public B withPaymentInstrument(PaymentInstrument paymentInstrument) {
    set(OutgoingPayment.PAYMENTINSTRUMENT_PROP.get(), paymentInstrument);
    return (B) this;
  }
}
