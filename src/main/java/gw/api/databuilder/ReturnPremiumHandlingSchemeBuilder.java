/*
 * Builds ReturnPremiumHandlingScheme entities for tests. Each with-method writes one typekey
 * property through setNonNull, which rejects null before anything is stored. as70Configuration
 * chains three of those setters into a preset. Every method returns the same builder, so calls can
 * be chained.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.ReturnPremiumHandlingScheme;
import gw.bc.invoice.typekey.ReturnPremiumAllocateMethod;
import gw.bc.invoice.typekey.ReturnPremiumAllocateTiming;
import gw.bc.invoice.typekey.ReturnPremiumExcessTreatment;
import gw.bc.invoice.typekey.ReturnPremiumStartDateOption;
import gw.lang.reflect.IPropertyInfo;

public class ReturnPremiumHandlingSchemeBuilder extends DataBuilder<ReturnPremiumHandlingScheme, ReturnPremiumHandlingSchemeBuilder> {

  public ReturnPremiumHandlingSchemeBuilder() {
    super(ReturnPremiumHandlingScheme.TYPE.get());
  }

  /**
   * Presets BILL timing, FIRSTTOLAST allocation and NOTRESTRICTED start date. Excess treatment is
   * left as it was, so callers that need it must chain withExcessTreatment.
   */
  public ReturnPremiumHandlingSchemeBuilder as70Configuration() {
    return withAllocateTiming(ReturnPremiumAllocateTiming.TC_BILL.get())
      .withAllocateMethod(ReturnPremiumAllocateMethod.TC_FIRSTTOLAST.get())
      .withStartDateOption(ReturnPremiumStartDateOption.TC_NOTRESTRICTED.get());
  }

  public ReturnPremiumHandlingSchemeBuilder withAllocateTiming(ReturnPremiumAllocateTiming allocationTiming) {
    setNonNull(ReturnPremiumHandlingScheme.ALLOCATETIMING_PROP.get(), allocationTiming);
    return this;
  }

  public ReturnPremiumHandlingSchemeBuilder withStartDateOption(ReturnPremiumStartDateOption effectiveStartDateOption) {
    setNonNull(ReturnPremiumHandlingScheme.STARTDATEOPTION_PROP.get(), effectiveStartDateOption);
    return this;
  }

  public ReturnPremiumHandlingSchemeBuilder withAllocateMethod(ReturnPremiumAllocateMethod allocationStrategy) {
    setNonNull(ReturnPremiumHandlingScheme.ALLOCATEMETHOD_PROP.get(), allocationStrategy);
    return this;
  }

  public ReturnPremiumHandlingSchemeBuilder withExcessTreatment(ReturnPremiumExcessTreatment excessTreatment) {
    setNonNull(ReturnPremiumHandlingScheme.EXCESSTREATMENT_PROP.get(), excessTreatment);
    return this;
  }

  /**
   * A null argument throws IllegalArgumentException named after the property, for example
   * "AllocateTiming: Cannot be <null>!", and nothing is set. A non-null value goes through the
   * inherited set.
   */
  private void setNonNull(IPropertyInfo property, Object value) {
    if (value == null) {
      throw new IllegalArgumentException(property.getName() + ": Cannot be <null>!");
    }
    this.set(property, value);
  }

}
