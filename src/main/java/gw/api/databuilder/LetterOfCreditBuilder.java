/*
 * Builds letters of credit for tests with a default bank name, ID and zero amount, all of which
 * later calls can override. Attaching to collateral is done by a populator that adds the built
 * letter to that collateral. onAccount just looks up the account's collateral first. Status is
 * chosen with one of three preset methods: current, removed or expired.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Collateral;
import gw.bc.account.entity.LetterOfCredit;
import gw.bc.account.typekey.LetterOfCreditStatus;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

public class LetterOfCreditBuilder extends InCurrencySiloBuilder<LetterOfCredit, LetterOfCreditBuilder> {
  public LetterOfCreditBuilder() {
    super(LetterOfCredit.TYPE.get());
    // Provide default values that can be overridden
    withBankName("Default Bank");
    withLOCID("Default ID");
    withAmount(BigDecimal.ZERO);
  }
  
  /**
   * The collateral is captured now; the letter is added to it only when the populator runs during
   * the build.
   */
  public LetterOfCreditBuilder onCollateral(final Collateral collateral) {
    addPopulator(new BeanPopulator<LetterOfCredit>() {
      @Override
      public void execute(LetterOfCredit letterOfCredit) {
        collateral.addToLetterOfCredits(letterOfCredit);
      }
    });
    return this;
  }
  
  public LetterOfCreditBuilder onAccount(Account account) {
    // The collateral is fetched from the account at call time, so the account must already have
    // one for the later add to work.
    return onCollateral(account.getCollateral());
  }
  
  public LetterOfCreditBuilder withAmount(MonetaryAmount amount) {
    set(LetterOfCredit.AMOUNT_PROP.get(), amount);
    return this;
  }
  
  private LetterOfCreditBuilder withAmount(BigDecimal amount) {
    // Takes a bare number and passes it to setMonetaryAmount with the amount property cast to its
    // monetary property info, so no currency is given here; the constructor uses this for the zero
    // default.
    setMonetaryAmount((IMonetaryAmountPropertyInfo) LetterOfCredit.AMOUNT_PROP.get() , amount);
    return this;
  }

  public LetterOfCreditBuilder withBankName(String name) {
    set(LetterOfCredit.BANKNAME_PROP.get(), name);
    return this;
  }
  
  public LetterOfCreditBuilder withExpirationDate(Date date) {
    set(LetterOfCredit.EXPIRATIONDATE_PROP.get(), date);
    return this;
  }
  
  public LetterOfCreditBuilder withLOCID(String id) {
    set(LetterOfCredit.LOCID_PROP.get(), id);
    return this;
  }
  
  public LetterOfCreditBuilder asCurrent() {
    set(LetterOfCredit.STATUS_PROP.get(), LetterOfCreditStatus.TC_CURRENT.get());
    return this;
  }
  
  public LetterOfCreditBuilder asRemoved() {
    set(LetterOfCredit.STATUS_PROP.get(), LetterOfCreditStatus.TC_REMOVED.get());
    return this;
  }
  
  public LetterOfCreditBuilder asExpired() {
    set(LetterOfCredit.STATUS_PROP.get(), LetterOfCreditStatus.TC_EXPIRED.get());
    return this;
  }
  
}
