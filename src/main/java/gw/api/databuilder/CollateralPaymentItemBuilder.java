/*
 * Builds a CollateralPaymentItem and presets its commission amount to apply to zero, leaving every
 * other field to the base distribution item builder.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.CollateralPaymentItem;

import java.math.BigDecimal;

public class CollateralPaymentItemBuilder extends
    BaseNonReceivableDistItemBuilder<CollateralPaymentItem, CollateralPaymentItemBuilder> {

  public CollateralPaymentItemBuilder() {
    super(CollateralPaymentItem.TYPE.get());
    withCommissionAmountToApply(BigDecimal.ZERO);
  }

}
