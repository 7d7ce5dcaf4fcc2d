/*
 * Builds ChargeCommissionWriteoff entities in a currency silo. The amount is set as a property,
 * while the charge commission is assigned by a populator that calls the entity's setter.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.ChargeCommission;
import gw.bc.commission.entity.ChargeCommissionWriteoff;
import gw.pl.currency.MonetaryAmount;

public class ChargeCommissionWriteoffBuilder extends InCurrencySiloBuilder<ChargeCommissionWriteoff, ChargeCommissionWriteoffBuilder> {

  public ChargeCommissionWriteoffBuilder() {
    super(ChargeCommissionWriteoff.TYPE.get());
  }

  public ChargeCommissionWriteoffBuilder onChargeCommission(final ChargeCommission chargeCommission) {
    // Registers a populator that calls setChargeCommission on the entity, instead of setting a
    // property value as withAmount does.
    addPopulator(new BeanPopulator<ChargeCommissionWriteoff>() {
      @Override
      public void execute(ChargeCommissionWriteoff chargeCommissionWriteoff) {
        chargeCommissionWriteoff.setChargeCommission(chargeCommission);
      }
    });
    return this;
  }

  public ChargeCommissionWriteoffBuilder withAmount(MonetaryAmount amount) {
    set(ChargeCommissionWriteoff.AMOUNT_PROP.get(), amount);
    return this;
  }

}
