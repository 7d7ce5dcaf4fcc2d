package gw.api.databuilder;

import gw.bc.payment.entity.OutgoingPayment;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.OutgoingPaymentStatus;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Setters shared by outgoing payment builders. B is the concrete builder type that each setter
 * returns for chaining.
 */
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



  /**
   * The parameter is called payer, but it fills the MailTo name, not PayTo.
   */
  public B withMailTo(String payer) {
    set(OutgoingPayment.MAILTO_PROP.get(), payer);
    return (B) this;
  }

  public B withPayTo(String payer) {
    set(OutgoingPayment.PAYTO_PROP.get(), payer);
    return (B) this;
  }

  public B withAmount(MonetaryAmount amount) {
    set(OutgoingPayment.AMOUNT_PROP.get(), amount);
    return (B) this;
  }

  /**
   * Protected. Subclass constructors pass a plain number here, such as the default of 100, and
   * setMonetaryAmount stores it in the Amount property.
   */
  protected B withAmount(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) OutgoingPayment.AMOUNT_PROP.get(), amount);
    return (B) this;
  }

  /**
   * The argument is stored as this payment's Status, whatever kind of payment is being built.
   */
  public B withStatus(OutgoingPaymentStatus disbursementStatus) {
    set(OutgoingPayment.STATUS_PROP.get(), disbursementStatus);
    return (B) this;
  }

  public B withPaymentInstrument(PaymentInstrument paymentInstrument) {
    set(OutgoingPayment.PAYMENTINSTRUMENT_PROP.get(), paymentInstrument);
    return (B) this;
  }
}
