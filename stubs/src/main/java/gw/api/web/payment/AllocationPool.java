// Stand-in for the billing platform: a gross and a commission amount to allocate to an item.
package gw.api.web.payment;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import gw.pl.currency.MonetaryAmount;

public class AllocationPool {
  private final MonetaryAmount _grossAmount;
  private final MonetaryAmount _commissionAmount;

  private AllocationPool(MonetaryAmount grossAmount, MonetaryAmount commissionAmount) {
    _grossAmount = grossAmount;
    _commissionAmount = commissionAmount;
  }

  /** A pool of the gross amount and no commission. */
  public static AllocationPool withGross(MonetaryAmount grossAmount) {
    return new AllocationPool(grossAmount, MonetaryAmountsInternal.zeroOf(grossAmount.getCurrency()));
  }

  public AllocationPool withCommission(MonetaryAmount commissionAmount) {
    return new AllocationPool(_grossAmount, commissionAmount);
  }

  public MonetaryAmount getGrossAmount() {
    return _grossAmount;
  }

  public MonetaryAmount getCommissionAmount() {
    return _commissionAmount;
  }
}
