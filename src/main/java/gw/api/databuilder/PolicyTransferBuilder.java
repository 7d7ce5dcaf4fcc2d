package gw.api.databuilder;

import gw.bc.account.entity.PolicyTransfer;
import gw.bc.account.typekey.CommissionTransferOption;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityType;

/**
 * Builds policy transfers, to serve as test data.
 */
public abstract class PolicyTransferBuilder<T extends PolicyTransfer, B extends PolicyTransferBuilder<T, B>> extends InCurrencySiloBuilder<T, B> {

  /**
   * Subclasses pass the concrete transfer entity type.
   */
  protected PolicyTransferBuilder(IEntityType type) {
    super(type);
  }

  /**
   * Set the commission transfer option so that commission should be retroactively transferred,
   * such as when the transfer period is in the past, causing the transfer of commissions for
   * events prior to the new (destination) producer being involved in the policy.
   *
   * @return the builder
   */
  public B asRetroactive() {
    set(PolicyTransfer.COMMISSIONTRANSFEROPTION_PROP.get(), CommissionTransferOption.TC_RETROACTIVE.get());
    // Writes the same property as asPointInTime, so only one of the two options can hold.
    return self();
  }

  /**
   * Set the commission transfer option so that commission should be transferred on a point-in-time basis,
   * causing the transfer of commission for premium earned in the transfer period to be transferred.
   *
   * @return the builder
   */
  public B asPointInTime() {
    set(PolicyTransfer.COMMISSIONTRANSFEROPTION_PROP.get(), CommissionTransferOption.TC_POINTINTIME.get());
    // Writes the same property as asRetroactive, so only one of the two options can hold.
    return self();
  }

  /**
   * Set the destination producer code, provided separately from the source producer code to allow for testing where
   * the destination code is not the new primary (as determined by the role chosen for the transfer).
   *
   * @param destinationProducerCode producer code the commission should be transferred to
   * @return the builder
   */
  public B withDestinationProducerCode(ProducerCode destinationProducerCode) {
    set(PolicyTransfer.DESTINATIONPRODUCERCODE_PROP.get(), destinationProducerCode);
    return self();
  }

  /**
   * Set the source producer code.
   *
   * @param sourceProducerCode producer code the commission should be transferred from
   * @return the builder
   */
  public B withSourceProducerCode(ProducerCode sourceProducerCode) {
    set(PolicyTransfer.SOURCEPRODUCERCODE_PROP.get(), sourceProducerCode);
    return self();
  }

}
