/*
 * Prepares a ChargeInstallmentChanger for tests, built on the first charge of a newly issued
 * policy period. The changer is created in the constructor, and asExecuted and getChanger both act
 * on that same instance.
 */
package gw.api.databuilder;

import gw.api.domain.invoice.ChargeInstallmentChanger;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.Charge;

public class ChangeInstallmentChangerBuilder {
  ChargeInstallmentChanger _chargeInstallmentChanger;

  public ChangeInstallmentChangerBuilder() {
    // Construction itself creates a full policy period through IssuanceBuilder, so each new
    // builder adds data.
    _chargeInstallmentChanger = createChangerWithoutCommission();
  }

  public ChangeInstallmentChangerBuilder asExecuted() {
    _chargeInstallmentChanger.execute();
    return this;
  }

  public ChargeInstallmentChanger getChanger() {
    return _chargeInstallmentChanger;
  }

  private ChargeInstallmentChanger createChangerWithoutCommission() {
    Charge charge = createPolicyPeriodWithOneCharge();
    return new ChargeInstallmentChanger(charge);
  }

  private Charge createPolicyPeriodWithOneCharge() {
    PolicyPeriod policyPeriod = new IssuanceBuilder().create();
    // Uses whichever charge comes first in the period's charge list.
    return policyPeriod.getCharges().get(0);
  }
}
