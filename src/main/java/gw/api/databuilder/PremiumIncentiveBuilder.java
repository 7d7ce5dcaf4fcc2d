package gw.api.databuilder;

import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.PolicyBasedIncentive;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

/**
 * Builds premium incentives, to serve as test data.  Threshold and bonus percentage are set through
 * properties looked up by name on the entity type.
 */
@PublishInGosu
public class PremiumIncentiveBuilder extends InCurrencySiloBuilder<PolicyBasedIncentive, PremiumIncentiveBuilder> {

  public PremiumIncentiveBuilder() {
   // The entity type is resolved by its full name at run time rather than through a TYPE constant.
   super(TypeSystem.getByFullName("entity.PremiumIncentive"));
    // Every built incentive gets a zero threshold unless withThreshold is called.
    withThreshold(BigDecimal.ZERO);
  }

  /**
   * Set the commission sub-plan onto the incentive.
   *
   * @param commissionSubPlan the commission sub plan for the incentive
   * @return the builder
   */
  public PremiumIncentiveBuilder withCommissionSubPlan(CommissionSubPlan commissionSubPlan) {
    set(PolicyBasedIncentive.COMMISSIONSUBPLAN_PROP.get(), commissionSubPlan);
    return this;
  }


  /**
   * set a threshold for the incentive
   *
   * @param threshold Monetary Amount of the threshold to set
   * @return  the builder
   */
  public PremiumIncentiveBuilder withThreshold(MonetaryAmount threshold) {
    set(getThresholdProperty(), threshold);
    return this;
  }

  /**
   * Set the threshold for the incentive from a plain amount.
   *
   * @param threshold amount of the threshold to set
   * @return the builder
   */
  private PremiumIncentiveBuilder withThreshold(BigDecimal threshold) {
    // Turns a plain amount into a monetary amount on the Threshold property. It is private and
    // used only for the default.
    return setMonetaryAmount(getThresholdProperty(), threshold);
  }

  private IMonetaryAmountPropertyInfo getThresholdProperty() {
    // The property is looked up by the name "Threshold" on the builder's type and cast to a
    // monetary property.
    return (IMonetaryAmountPropertyInfo) this.getValueType().getTypeInfo().getProperty("Threshold");
  }


  /**
   *  Method set the Bonus percentage of the incentive
   *
   * @param bonusPercentage Big Decimal value of the  percentage to give.
   * @return  the builder
   */
  public PremiumIncentiveBuilder withBonusPercentage(BigDecimal bonusPercentage) {
    // The property is looked up by the name "BonusPercentage" on the builder's type.
    IPropertyInfo bonusPercentageProp =  this.getValueType().getTypeInfo().getProperty("BonusPercentage");
    set(bonusPercentageProp, bonusPercentage);
    return this;
  }
}
