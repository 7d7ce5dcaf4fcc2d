/*
 * Builds direct suspense payment items whose commission amount to apply starts at zero.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.DirectSuspPmntItem;

import java.math.BigDecimal;

public class DirectSuspPmntItemBuilder extends BaseSuspDistItemBuilder<DirectSuspPmntItem, DirectSuspPmntItemBuilder> {

  public DirectSuspPmntItemBuilder() {
    super(DirectSuspPmntItem.TYPE.get());
    withCommissionAmountToApply(BigDecimal.ZERO);
  }
}
