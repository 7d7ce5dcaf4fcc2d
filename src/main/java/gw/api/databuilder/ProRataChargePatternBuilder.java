package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.config.entity.ProRataCharge;
import gw.bc.accounting.typekey.ChargeCategory;
import gw.bc.system.typekey.Periodicity;

/**
 * Builder for ProRataCharge charge patterns, to serve as test data when creating charges is needed.
 */
public class ProRataChargePatternBuilder extends BCDataBuilder<ProRataCharge, ProRataChargePatternBuilder> {
  
  /**
   * Create a builder for a ProRataCharge entity, with the T-account owner pattern set to PolicyPeriod.
   */
  public ProRataChargePatternBuilder() {
    super(ProRataCharge.TYPE.get());
    // Added in the constructor, so every build gets its owner pattern set from the string
    // "PolicyPeriod".
    addPopulator(new BeanPopulator<ProRataCharge>() {
      public void execute(ProRataCharge bean) {
        bean.setTAccountOwnerPatternFromString("PolicyPeriod");
      }
    });
  }

  /**
   * Create the code which will be the external reference to the charge pattern
   *
   * @param chargeCode Code of the charge generated from this charge pattern
   * @return the builder
   */
  public ProRataChargePatternBuilder withChargeCode(String chargeCode) {
    set(ProRataCharge.CHARGECODE_PROP.get(), chargeCode);
    return this;
  }

  /**
   * Set the name of the charge pattern
   *
   * @param chargeName Name of the charge generated from this charge pattern
   * @return the builder
   */
  public ProRataChargePatternBuilder withChargeName(String chargeName) {
    set(ProRataCharge.CHARGENAME_PROP.get(), chargeName);
    return this;
  }

  /**
   * Create the category of a charge included in the charge pattern
   *
   * @param category category of the charge
   * @return the builder
   */
  public ProRataChargePatternBuilder withCategory(ChargeCategory category) {
    set(ProRataCharge.CATEGORY_PROP.get(), category);
    return this;
  }

  /**
   * Create the periodicity of a charge included in the charge pattern
   *
   * @param periodicity periodicity of the charge
   * @return the builder
   */
  public ProRataChargePatternBuilder withPeriodicity(Periodicity periodicity) {
    set(ProRataCharge.PERIODICITY_PROP.get(), periodicity);
    return this;
  }

  /**
   * Flag the pattern to be included when computing equity
   *
   * @return the builder
   */
  public ProRataChargePatternBuilder withEquityDating() {
    set(ProRataCharge.INCLUDEDINEQUITYDATING_PROP.get(), true);
    // Can only set the flag to true. If this is not called, the flag is left as the entity
    // default.
    return this;
  }
}
