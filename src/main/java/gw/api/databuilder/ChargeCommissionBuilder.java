/*
 * Builds ChargeCommission entities in a currency silo, linking a charge to a policy commission by
 * setting the two properties on the generic entity builder.
 */
package gw.api.databuilder;

import gw.bc.account.entity.ChargeCommission;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.accounting.entity.Charge;

public class ChargeCommissionBuilder extends InCurrencySiloBuilder<ChargeCommission, ChargeCommissionBuilder> {

  public ChargeCommissionBuilder() {
    super(ChargeCommission.TYPE.get());
  }

  public ChargeCommissionBuilder withPolicyCommission(PolicyCommission policyCommission) {
    set(ChargeCommission.POLICYCOMMISSION_PROP.get(), policyCommission);
    return this;
  }

  public ChargeCommissionBuilder withCharge(Charge commissionableCharge) {
    set(ChargeCommission.CHARGE_PROP.get(), commissionableCharge);
    return this;
  }
}
