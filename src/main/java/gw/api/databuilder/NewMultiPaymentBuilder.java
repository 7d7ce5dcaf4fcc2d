/*
 * Builds NewMultiPayment entities whose payment entries come from one of two places: a nested
 * PaymentEntryBuilder, created in the multi-payment's own bundle when its populator runs, or an
 * existing PaymentEntry added straight to the payments array.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.payment.entity.NewMultiPayment;
import gw.bc.payment.entity.PaymentEntry;

public class NewMultiPaymentBuilder extends BCDataBuilder<NewMultiPayment, NewMultiPaymentBuilder> {
  public NewMultiPaymentBuilder() {
    super(NewMultiPayment.TYPE.get());
  }

  public NewMultiPaymentBuilder withEntry(final PaymentEntryBuilder entryBuilder) {
    addPopulator(new BeanPopulator<NewMultiPayment>() {
      public void execute(NewMultiPayment bean) {
        bean.addToPayments(entryBuilder.create(bean.getBundle()));
      }
    });

    return this;
  }

  public NewMultiPaymentBuilder withEntry(PaymentEntry entry) {
    addArrayElement(NewMultiPayment.PAYMENTS_PROP.get(), entry);
    return this;
  }
}
