/*
 * Builds direct-bill payment items and attaches them to a payment as their active distribution.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.DirectBillPayment;
import gw.bc.payment.entity.DirectBillPaymentItem;

import java.math.BigDecimal;

public class DirectBillPaymentItemBuilder extends BaseDistItemBuilder<DirectBillPaymentItem, DirectBillPaymentItemBuilder> {

  public DirectBillPaymentItemBuilder() {
    super(DirectBillPaymentItem.TYPE.get());
    // Both amounts start at zero, so an item with no amounts set still carries zero commission and
    // zero gross.
    commissionAmount(BigDecimal.ZERO);
    grossAmount(BigDecimal.ZERO);
  }

  public DirectBillPaymentItemBuilder onDirectBillPayment(DirectBillPayment directBillPayment) {
    this.set(BaseDistItem.ACTIVEDIST_PROP.get(), directBillPayment);
    return this;
  }

}
