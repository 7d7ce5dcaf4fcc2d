/*
 * Builds Subrogation beans with a default amount of 100, which withAmount replaces. The source
 * account is set directly. doSubrogation defers calling the entity's doSubrogation until the bean
 * is populated, so it runs after the amount and account are in place.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Subrogation;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

public class SubrogationBuilder extends InCurrencySiloBuilder<Subrogation, SubrogationBuilder> {

  public SubrogationBuilder() {
    super(Subrogation.TYPE.get());

    // The default is given as a plain BigDecimal through setMonetaryAmount rather than as a
    // MonetaryAmount.
    setMonetaryAmount((IMonetaryAmountPropertyInfo) Subrogation.AMOUNT_PROP.get(), new BigDecimal(100));
  }

  public SubrogationBuilder withAmount(MonetaryAmount subrogationAmount) {
    set(Subrogation.AMOUNT_PROP.get(), subrogationAmount);
    return this;
  }


  public SubrogationBuilder withAccount(Account account) {
    set(Subrogation.SOURCEACCOUNT_PROP.get(), account);
    return this;
  }

  /**
   * Calls the entity's doSubrogation on the built bean. Subrogations built without this method are
   * created but never carried out.
   */
  public SubrogationBuilder doSubrogation() {
    addPopulator(new BeanPopulator<Subrogation>() {
      @Override
      public void execute(Subrogation bean) {
        bean.doSubrogation();
      }
    });
    return this;
  }
}
