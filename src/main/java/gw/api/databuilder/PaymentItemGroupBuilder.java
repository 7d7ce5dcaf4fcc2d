/*
 * Builds PaymentItemGroup entities; the constructor sets no defaults, so only the denormalized
 * total amount and the linked UnappliedFund can be set here, each through a single chained call.
 */
package gw.api.databuilder;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.fundstracking.entity.PaymentItemGroup;
import gw.pl.currency.MonetaryAmount;

public class PaymentItemGroupBuilder
    extends InCurrencySiloBuilder<PaymentItemGroup, PaymentItemGroupBuilder> {
  public PaymentItemGroupBuilder() {
    super(PaymentItemGroup.TYPE.get());
  }

  public PaymentItemGroupBuilder withTotalAmountDenorm(MonetaryAmount totalAmountDenorm) {
    set(PaymentItemGroup.TOTALAMOUNTDENORM_PROP.get(), totalAmountDenorm);
    return this;
  }

  public PaymentItemGroupBuilder withUnapliedFunds(UnappliedFund unappliedFund) {
    set(PaymentItemGroup.UNAPPLIEDFUND_PROP.get(), unappliedFund);
    return this;
  }
}
