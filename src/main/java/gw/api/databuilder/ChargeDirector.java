/*
 * Provides a ready ChargeBuilder for a premium charge on a policy period, using that period's
 * currency and a general billing instruction; the caller still creates it.
 */
package gw.api.databuilder;

import gw.api.domain.accounting.ChargePatternKey;
import gw.bc.account.entity.PolicyPeriod;
import gw.pl.currency.MonetaryAmount;

public class ChargeDirector {

  public static ChargeBuilder newPremiumCharge(PolicyPeriod policyPeriod, MonetaryAmount premiumAmount) {
    return new ChargeBuilder()
      .withCurrency(policyPeriod.getCurrency())
      .asChargePattern(ChargePatternKey.PREMIUM.get())
      .onPolicyPeriodWithGeneralBI(policyPeriod)
      .withAmount(premiumAmount);
  }

}
