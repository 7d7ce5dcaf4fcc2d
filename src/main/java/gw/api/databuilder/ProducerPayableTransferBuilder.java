package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerPayableTransfer;
import gw.pl.currency.MonetaryAmount;

/**
 * This class can be used to create a ProducerPayableTransfer
 * - set an amount
 * - set the producer who's debits payable
 * - set the producer who's credits payable
 */
public class ProducerPayableTransferBuilder extends InCurrencySiloBuilder<ProducerPayableTransfer, ProducerPayableTransferBuilder> {
  /**
   * The amount and both producers are applied by populators at build time rather than set as
   * properties up front.
   */
  public ProducerPayableTransferBuilder() {
    super(ProducerPayableTransfer.TYPE.get());
  }

  /**
   * This will set the producer who's debits payable
   */
  public ProducerPayableTransferBuilder debitsPayableOf(final Producer producer) {
    // The debit and credit producers are set independently of each other, each by its own
    // populator.
    addPopulator(new BeanPopulator<ProducerPayableTransfer>() {
      @Override
      public void execute(ProducerPayableTransfer producerPayableTransfer) {
        producerPayableTransfer.setDebitsPayableOf(producer);
      }
    });
    return this;
  }

  /**
   * This will set the producer to who's credits are payable
   */
  public ProducerPayableTransferBuilder creditsPayableOf(final Producer producer) {
    addPopulator(new BeanPopulator<ProducerPayableTransfer>() {
      @Override
      public void execute(ProducerPayableTransfer producerPayableTransfer) {
        producerPayableTransfer.setCreditsPayableOf(producer);
      }
    });
    return this;
  }

  /**
   * This will attached the amount to the producer payable transfer
   */
  public ProducerPayableTransferBuilder withAmount(final MonetaryAmount amount) {
    // The amount is passed through as given and is not converted to the transfer's currency here.
    addPopulator(new BeanPopulator<ProducerPayableTransfer>() {
      @Override
      public void execute(ProducerPayableTransfer producerPayableTransfer) {
        producerPayableTransfer.setAmount(amount);
      }
    });
    return this;
  }
}
