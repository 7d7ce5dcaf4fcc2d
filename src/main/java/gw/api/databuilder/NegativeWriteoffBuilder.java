/*
 * Builds NegativeWriteoff entities inside the currency-silo builder hierarchy. The constructor
 * presets the channel to the API value. Fluent setters record the amount, channel and execution
 * date. createNegativeWriteoffTransactions queues a populator that calls doWriteOffWithApproval on
 * the built bean. The self-type parameter B lets each setter return the concrete subclass, so
 * chained calls keep that type.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.entity.NegativeWriteoff;
import gw.bc.accounting.transaction.typekey.WriteoffChannel;
import gw.entity.IEntityType;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public abstract class NegativeWriteoffBuilder<T extends NegativeWriteoff, B extends NegativeWriteoffBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {

  protected NegativeWriteoffBuilder(IEntityType type) {
    super(type);
    set(NegativeWriteoff.CHANNEL_PROP.get(), WriteoffChannel.TC_API.get());
  }

  public B withAmount(MonetaryAmount amount) {
    set(NegativeWriteoff.AMOUNT_PROP.get(), amount);
    return (B) this;
  }

  public B withChannel(WriteoffChannel channel) {
    set(NegativeWriteoff.CHANNEL_PROP.get(), channel);
    return (B) this;
  }

  public B withExecutionDate(Date date) {
    set(NegativeWriteoff.EXECUTIONDATE_PROP.get(), date);
    return (B) this;
  }

  public B createNegativeWriteoffTransactions() {
    addPopulator(new BeanPopulator<NegativeWriteoff>() {
      public void execute(NegativeWriteoff bean) {
        bean.doWriteOffWithApproval();
      }
    });

    return (B) this;
  }
}
