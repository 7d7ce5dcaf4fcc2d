/*
 * Builds ProdWriteoffContainer entities by reusing the WriteoffBuilder setup for that entity type.
 * onProducer sets the producer and also the T-account container taken from that producer's
 * internal T-account-owner view, so both properties refer to the same producer.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.bc.accounting.entity.ProdWriteoffContainer;
import gw.bc.producer.entity.Producer;

public class ProdWriteoffContainerBuilder extends WriteoffBuilder<ProdWriteoffContainer, ProdWriteoffContainerBuilder> {

  public ProdWriteoffContainerBuilder() {
    super(ProdWriteoffContainer.TYPE.get());
  }

  public ProdWriteoffContainerBuilder onProducer(final Producer producer) {
    set(ProdWriteoffContainer.PRODUCER_PROP.get(), producer);
    set(ProdWriteoffContainer.TACCOUNTCONTAINER_PROP.get(), InternalMethods.asTAccountOwnerInternal(producer).getContainer());
    return this;
  }
}
