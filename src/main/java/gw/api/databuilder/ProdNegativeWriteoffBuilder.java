package gw.api.databuilder;

import gw.bc.accounting.entity.ProdNegativeWriteoff;
import gw.bc.producer.entity.Producer;

/**
 * Builds negative producer writeoffs, to serve as test data.
 */
public class ProdNegativeWriteoffBuilder extends NegativeWriteoffBuilder<ProdNegativeWriteoff, ProdNegativeWriteoffBuilder> {
  
  /**
   * Create a builder for a ProdNegativeWriteoff entity.
   */
  public ProdNegativeWriteoffBuilder() {
    // No producer is set by default; call onProducer to set one.
    super(ProdNegativeWriteoff.TYPE.get());
  }

  /**
   * Establish the producer owner of the negative producer writeoff
   *
   * @param producer producer associated to the writeoff
   * @return the builder
   */
  public ProdNegativeWriteoffBuilder onProducer(Producer producer) {
    set(ProdNegativeWriteoff.PRODUCER_PROP.get(), producer);
    return this;
  }
}
