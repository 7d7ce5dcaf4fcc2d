/*
 * Builds direct-bill payment distributions. Payment items are added through populators that run
 * against the payment bean when it is built, and money received is linked through the base
 * builder.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.BCEntities;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.payment.entity.DirectBillPayment;
import gw.bc.payment.entity.DirectBillPaymentItem;
import gw.pl.currency.MonetaryAmount;

public class DirectBillPaymentBuilder extends BaseDistBuilder<DirectBillPayment, DirectBillPaymentBuilder> {

  public DirectBillPaymentBuilder() {
    super(DirectBillPayment.TYPE.get());
  }

  public DirectBillPaymentBuilder withPaymentItemOfGrossAmount(final MonetaryAmount grossAmount) {
    // This is registered as a populator because the item can only be made once the payment bean
    // exists. Each call adds one more item.
    addPopulator("PaymentItemOfGrossAmount", new BeanPopulator<DirectBillPayment>() {

      @Override
      public void execute(DirectBillPayment bean) {
        // The item copies the payment's currency, so its gross amount must be in that same
        // currency.
        DirectBillPaymentItem directBillPaymentItem = BCEntities.createWithSameCurrencyAs(DirectBillPaymentItem.TYPE, bean);
        directBillPaymentItem.setGrossAmountToApply(grossAmount);
        InternalMethods.asBaseDistInternal(bean).addToDistItems(directBillPaymentItem);
      }
    });
    return this;
  }

  public DirectBillPaymentBuilder withDirectBillMoneyReceived(DirectBillMoneyRcvd moneyReceived) {
    // This narrows the parameter to direct-bill money received and then hands it to the generic
    // base-money setter.
    return withBaseMoneyReceived(moneyReceived);
  }
}
