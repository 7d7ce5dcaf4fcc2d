/*
 * Builds Credit test entities that start as a goodwill credit of amount 10 dated at the current
 * time, and any of these can be overridden through the fluent methods. Plain properties such as
 * amount, account and unapplied fund are recorded through set, while credit date and credit type
 * are applied by populators whose execute method calls the bean's setter. onAccount fills both the
 * account and that account's default unapplied fund in one step.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.typekey.CreditType;
import gw.bc.accounting.entity.Credit;
import gw.bc.accounting.entity.UnappliedFund;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.typelist.TypeKeyReference;

import java.math.BigDecimal;
import java.util.Date;

public class CreditBuilder extends InCurrencySiloBuilder<Credit, CreditBuilder> {
  private Account _account;

  protected CreditBuilder(IEntityType type) {
    super(type);
  }

  public CreditBuilder() {
    super(Credit.TYPE.get());
    // These defaults are registered through populators, so calling withCreditDate or a credit-type
    // method later adds another populator rather than removing this one.
    withCreditDate(DateTimeUtil.getNow());
    asGoodwillCredit();
    // The default is a plain number, so it goes through the private BigDecimal overload and
    // setMonetaryAmount rather than being built as a MonetaryAmount here.
    withAmount(new BigDecimal("10"));
  }

  /**
   * The account must be non-null because its default unapplied fund is read right away; a later
   * withUnappliedFunds call sets the same property again.
   */
  public CreditBuilder onAccount(Account account) {
    set(Credit.ACCOUNT_PROP.get(), account);
    set(Credit.UNAPPLIEDFUND_PROP.get(), account.getDefaultUnappliedFund());
    return this;
  }

  public CreditBuilder withAmount(MonetaryAmount amount) {
    set(Credit.AMOUNT_PROP.get(), amount);
    return this;
  }
  
  private CreditBuilder withAmount(BigDecimal amount) {
    // The cast is needed because setMonetaryAmount takes the monetary-amount form of the property
    // info.
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) Credit.AMOUNT_PROP.get(),amount);    
    return this;
  }

  public CreditBuilder withUnappliedFunds(UnappliedFund unappliedFund) {
    set(Credit.UNAPPLIEDFUND_PROP.get(), unappliedFund);
    return this;
  }

  public CreditBuilder withCreditDate(final Date creditDate) {
    addPopulator(new BeanPopulator<Credit>() {
      @Override
      public void execute(Credit bean) {
        bean.setCreditDate(creditDate);
      }

    });
    return this;
  }

  public CreditBuilder withCreditType(final CreditType creditType) {
    addPopulator(new BeanPopulator<Credit>() {
      @Override
      public void execute(Credit bean) {
        bean.setCreditType(creditType);
      }

    });
    return this;
  }

  /**
   * The typecode reference is resolved with get() when this method is called, so the populator
   * captures the resolved CreditType.
   */
  private CreditBuilder withCreditType(TypeKeyReference<CreditType> creditTypeCache) {
    return withCreditType(creditTypeCache.get());
  }

  public CreditBuilder asGoodwillCredit() {
    return withCreditType(CreditType.TC_GOODWILL);
  }

  public CreditBuilder asCollectionsCredit() {
    return withCreditType(CreditType.TC_COLLECTIONS);
  }

  public CreditBuilder asInterestCredit() {
    return withCreditType(CreditType.TC_INTEREST);
  }

  public CreditBuilder asOtherCredit() {
    return withCreditType(CreditType.TC_OTHER);
  }


}
