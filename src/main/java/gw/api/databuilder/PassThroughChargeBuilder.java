/*
 * Builds PassThroughCharge configuration entities with a charge code, name and category. The
 * constructor registers a populator that sets each built charge's T-account owner pattern from the
 * string "PolicyPeriod".
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.config.entity.PassThroughCharge;
import gw.bc.accounting.typekey.ChargeCategory;

public class PassThroughChargeBuilder extends BCDataBuilder<PassThroughCharge, PassThroughChargeBuilder> {

  public PassThroughChargeBuilder() {
    super(PassThroughCharge.TYPE.get());
    
    // default T-account owner pattern
    addPopulator(new BeanPopulator<PassThroughCharge>() {
      // No method in this builder changes the owner pattern afterwards, so every charge it builds
      // gets this pattern unless a caller adds its own populator.
      public void execute(PassThroughCharge bean) {
        bean.setTAccountOwnerPatternFromString("PolicyPeriod");
      }
    });
  }
  
  public PassThroughChargeBuilder withChargeCode(String code) {
    set(PassThroughCharge.CHARGECODE_PROP.get(), code);
    return this;
  }
  
  public PassThroughChargeBuilder withChargeName(String name) {
    set(PassThroughCharge.CHARGENAME_PROP.get(), name);
    return this;
  }
  
  public PassThroughChargeBuilder withCategory(ChargeCategory category) {
    set(PassThroughCharge.CATEGORY_PROP.get(), category);
    return this;
  }
}
