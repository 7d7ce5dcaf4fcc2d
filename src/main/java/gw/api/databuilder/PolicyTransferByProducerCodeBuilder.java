package gw.api.databuilder;

import gw.bc.account.entity.PolTransferByProdCode;
import gw.bc.account.typekey.CommissionTransferOption;

/**
 * Builds policy transfers by producer code, to serve as test data.
 */
public class PolicyTransferByProducerCodeBuilder extends PolicyTransferBuilder<PolTransferByProdCode, PolicyTransferByProducerCodeBuilder> {
  /**
   * No commission transfer option is set by default.
   */
  public PolicyTransferByProducerCodeBuilder() {
    super(PolTransferByProdCode.TYPE.get());
  }

  /**
   * Set the commission transfer option
   *
   * @param commissionTransferOption the commission transfer option
   * @return the builder
   */
  public PolicyTransferByProducerCodeBuilder withCommissionTransferOption(CommissionTransferOption commissionTransferOption) {
    set(PolTransferByProdCode.COMMISSIONTRANSFEROPTION_PROP.get(), commissionTransferOption);
    // Writes the same property as asRetroactive and asPointInTime in the base builder, but takes
    // any option.
    return this;
  }
}
