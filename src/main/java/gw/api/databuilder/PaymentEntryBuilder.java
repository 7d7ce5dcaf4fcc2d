/*
 * Builds PaymentEntry records for multi-payments. The invoice, payment type, date, reference
 * number, amount, description and unapplied fund are recorded as property values. The producer,
 * policy and account numbers, payment instrument and link to a NewMultiPayment are instead applied
 * by populators that call the built bean's setters or adders. The constructor defaults the payment
 * method to check.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.Invoice;
import gw.bc.payment.entity.NewMultiPayment;
import gw.bc.payment.entity.PaymentEntry;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.MultiPaymentType;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class PaymentEntryBuilder extends BCDataBuilder<PaymentEntry, PaymentEntryBuilder> {

  public PaymentEntryBuilder() {
    super(PaymentEntry.TYPE.get());
    // This default queues a populator that sets an instrument. A later withPaymentMethod or
    // withPaymentInstrument queues another one, so the instrument left on the entry is whichever
    // of those populators runs last.
    withPaymentMethod(PaymentMethod.TC_CHECK.get());
  }

  /**
   * The producer is assigned by calling setProducer on the built entry inside a populator, not
   * recorded with set like the plain fields; the policy and account numbers below work the same
   * way.
   */
  public PaymentEntryBuilder withProducer(final Producer producer) {
    addPopulator(new BeanPopulator<PaymentEntry>() {
      public void execute(PaymentEntry bean) {
        bean.setProducer(producer);
      }
    });

    return this;
  }

  public PaymentEntryBuilder withPolicyNumber(final String policyNumber) {
    addPopulator(new BeanPopulator<PaymentEntry>() {
      public void execute(PaymentEntry bean) {
        bean.setPolicyNumber(policyNumber);
      }
    });

    return this;
  }

  public PaymentEntryBuilder withAccountNumber(final String accountNumber) {
    addPopulator(new BeanPopulator<PaymentEntry>() {
      public void execute(PaymentEntry bean) {
        bean.setAccountNumber(accountNumber);
      }
    });

    return this;
  }

  public PaymentEntryBuilder withInvoice(Invoice invoice) {
    set(PaymentEntry.INVOICE_PROP.get(), invoice);
    return this;
  }

  /**
   * This method and asTypePayment both store a MultiPaymentType value, suspense or payment, in the
   * SUSPENSEPAYMENT property. Calling both leaves whichever was set last.
   */
  public PaymentEntryBuilder asTypeSuspensePayment() {
    set(PaymentEntry.SUSPENSEPAYMENT_PROP.get(), MultiPaymentType.TC_SUSPENSE.get());
    return this;
  }

  public PaymentEntryBuilder asTypePayment() {
    set(PaymentEntry.SUSPENSEPAYMENT_PROP.get(), MultiPaymentType.TC_PAYMENT.get());
    return this;
  }

  /**
   * When the populator runs, PaymentInstrumentBuilder.forPaymentMethod makes a new instrument for
   * the method using the entry's bundle. Each built entry therefore gets its own instrument rather
   * than a shared one.
   */
  public PaymentEntryBuilder withPaymentMethod(final PaymentMethod paymentMethod) {
    addPopulator(new BeanPopulator<PaymentEntry>() {
      public void execute(PaymentEntry bean) {
        PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
        bean.setPaymentInstrument(paymentInstrument);
      }
    });
    return this;
  }

  /**
   * Unlike withPaymentMethod, no instrument is created here; the given instrument is set directly
   * on the built entry.
   */
  public PaymentEntryBuilder withPaymentInstrument(final PaymentInstrument paymentInstrument) {
    addPopulator(new BeanPopulator<PaymentEntry>() {
      public void execute(PaymentEntry bean) {
        bean.setPaymentInstrument(paymentInstrument);
      }
    });

    return this;
  }

  public PaymentEntryBuilder withPaymentDate(Date date) {
    set(PaymentEntry.PAYMENTDATE_PROP.get(), date);
    return this;
  }

  public PaymentEntryBuilder withRefNumber(String refNumber) {
    set(PaymentEntry.REFNUMBER_PROP.get(), refNumber);
    return this;
  }

  public PaymentEntryBuilder withAmount(MonetaryAmount amount) {
    set(PaymentEntry.AMOUNT_PROP.get(), amount);
    return this;
  }

  public PaymentEntryBuilder withDescription(String description) {
    set(PaymentEntry.DESCRIPTION_PROP.get(), description);
    return this;
  }

  /**
   * Linking happens from the entry side: the populator adds the built entry to the given
   * NewMultiPayment's payments, the reverse of NewMultiPaymentBuilder.withEntry. The multi-payment
   * must already exist, since it is captured when this method is called.
   */
  public PaymentEntryBuilder onNewMultiPayment(final NewMultiPayment newMultiPayment) {
    addPopulator(new BeanPopulator<PaymentEntry>() {
      public void execute(PaymentEntry bean) {
        newMultiPayment.addToPayments(bean);
      }
    });

    return this;
  }

  public PaymentEntryBuilder withUnappliedFunds(UnappliedFund unapplied) {
    set(PaymentEntry.UNAPPLIEDFUND_PROP.get(), unapplied);
    return this;
  }
}
