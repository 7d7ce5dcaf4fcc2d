/*
 * Builds FundsTransfer entities for tests. Amounts, dates, producers and unapplied funds are
 * stored as plain property values, while work that needs the created bean is deferred to
 * populators. A source or target can be given as a producer, as an unapplied fund, or as an
 * account, in which case the account's default unapplied fund is used.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.FundsTransfer;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class FundsTransferBuilder extends InCurrencySiloBuilder<FundsTransfer, FundsTransferBuilder> {

  public FundsTransferBuilder() {
    super(FundsTransfer.TYPE.get());
  }

  public FundsTransferBuilder withAmount(MonetaryAmount amount) {
    set(FundsTransfer.AMOUNT_PROP.get(), amount);
    return this;
  }

  public FundsTransferBuilder withTransferDate(Date date) {
    set(FundsTransfer.TRANSFERDATE_PROP.get(), date);
    return this;
  }

  public FundsTransferBuilder fromAccount(final Account account) {
    addPopulator(new BeanPopulator<FundsTransfer>() {
      @Override
      public void execute(FundsTransfer bean) {
        // The default unapplied fund is read from the account when the populator runs, not when
        // fromAccount is called. The null check leaves any source unapplied fund already on the
        // bean in place.
        if (bean.getSourceUnapplied() == null) {
          bean.setFieldValue(FundsTransfer.SOURCEUNAPPLIED_PROP.get(), account.getDefaultUnappliedFund());
        }
      }
    });
    return this;
  }

  public FundsTransferBuilder toAccount(final Account account) {
    addPopulator(new BeanPopulator<FundsTransfer>() {
      @Override
      public void execute(FundsTransfer bean) {
        // Same rule for the target: an already-set target unapplied fund is kept, and only a null
        // one is filled from the account's default.
        if (bean.getTargetUnapplied() == null) {
          bean.setFieldValue(FundsTransfer.TARGETUNAPPLIED_PROP.get(), account.getDefaultUnappliedFund());
        }
      }
    });
    return this;
  }

  public FundsTransferBuilder fromProducer(Producer producer) {
    set(FundsTransfer.SOURCEPRODUCER_PROP.get(), producer);
    return this;
  }

  public FundsTransferBuilder toProducer(Producer producer) {
    set(FundsTransfer.TARGETPRODUCER_PROP.get(), producer);
    return this;
  }

  public FundsTransferBuilder fromUnapplied(UnappliedFund unapplied) {
    set(FundsTransfer.SOURCEUNAPPLIED_PROP.get(), unapplied);
    return this;
  }

  public FundsTransferBuilder toUnapplied(UnappliedFund unapplied) {
    set(FundsTransfer.TARGETUNAPPLIED_PROP.get(), unapplied);
    return this;
  }

  public FundsTransferBuilder createTransfer() {
    addPopulator(new BeanPopulator<FundsTransfer>() {
      @Override
      public void execute(FundsTransfer ft) {
        // Calls the entity's own createTransfer on the built bean, so it works with the amount and
        // sides present when this populator runs rather than when the builder method was called.
        ft.createTransfer();
      }
    });
    return this;
  }

}
