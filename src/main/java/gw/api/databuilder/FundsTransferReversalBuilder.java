package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.entity.FundsTransferReversal;
import gw.bc.accounting.transaction.entity.TransferTransaction;
import gw.bc.accounting.typekey.ReversalReason;

/**
 * For building Funds Transfer Reversals
 */
public class FundsTransferReversalBuilder extends BCDataBuilder<FundsTransferReversal, FundsTransferReversalBuilder> {

  /**
   * This builder extends BCDataBuilder rather than InCurrencySiloBuilder, so it applies no
   * currency.
   */
  public FundsTransferReversalBuilder() {
    super(FundsTransferReversal.TYPE.get());
  }

  /**
   * Sets the transfer we're trying to reverse
   *
   * @return   The FundsTransferReversalBuilder for invoking builder methods
   */
  public FundsTransferReversalBuilder withFundsTransferTransaction(final TransferTransaction fundsTransferTransaction) {
    // The entity's setter is called on the built bean rather than setting the property directly,
    // so whatever that setter does also runs.
    addPopulator(new BeanPopulator<FundsTransferReversal>() {
      @Override
      public void execute(FundsTransferReversal fundsTransferReversal) {
        fundsTransferReversal.setFundsTransferTransaction(fundsTransferTransaction);
      }
    });
    return this;
  }

  /**
   * Sets the Reversal Reason
   *
   * @return   The FundsTransferReversalBuilder for invoking builder methods
   */
  public FundsTransferReversalBuilder withReversalReason(final ReversalReason reversalReason) {
    // Like the transaction, the reason goes through the entity's setter at populate time.
    addPopulator(new BeanPopulator<FundsTransferReversal>() {
      @Override
      public void execute(FundsTransferReversal fundsTransferReversal) {
        fundsTransferReversal.setReversalReason(reversalReason);
      }
    });
    return this;
  }
}
