/*
 * Builds AccountDisbursement beans. The constructor seeds an amount of 100, a due date of now, the
 * automatic reason and a default recipient. An account and an unapplied fund can each be supplied
 * alone: onAccount and onUnappliedFund store the given value, and their populators fill in the
 * other side only when it is still null. withDefaultAccount instead builds a whole account and
 * takes the account, payment instrument and unapplied fund from it.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.disbursement.impl.AccountDisbursementImpl;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.disbursement.entity.AccountDisbursement;
import gw.bc.disbursement.typekey.DisbursementStatus;
import gw.bc.disbursement.typekey.Reason;

import java.math.BigDecimal;

public class AccountDisbursementBuilder extends DisbursementBuilder<AccountDisbursement, AccountDisbursementBuilder> {

  public AccountDisbursementBuilder() {
    super(AccountDisbursement.TYPE.get());
    withAmount(new BigDecimal("100"));
    withDueDate(DateTimeUtil.getNow());
    withReason(Reason.TC_AUTOMATIC.get());
    withDefaultRecipient();
  }
  
  /**
   * Sets the account and that account's default payment instrument straight away. The unapplied
   * fund is filled in later by the populator.
   */
  public AccountDisbursementBuilder onAccount(Account account) {
    set(AccountDisbursement.ACCOUNT_PROP.get(), account);
    set(AccountDisbursement.PAYMENTINSTRUMENT_PROP.get(), account.getDefaultPaymentInstrument());
    addPopulator(new BeanPopulator<AccountDisbursement>() {
      @Override
      public void execute(AccountDisbursement bean) {
        // An unapplied fund already on the bean, for example from onUnappliedFund, is left
        // untouched. Only a null fund falls back to the account's default.
        if (bean.getUnappliedFund() == null) {
          ((AccountDisbursementImpl) bean).setUnappliedFund(bean.getAccount().getDefaultUnappliedFund());
        }
      }
    });
    return this;
  }

  /**
   * Mirrors onAccount. When no account is set, the populator takes the account from the fund and
   * then uses that account's default payment instrument.
   */
  public AccountDisbursementBuilder onUnappliedFund(UnappliedFund unapplied) {
    set(AccountDisbursement.UNAPPLIEDFUND_PROP.get(), unapplied);
    addPopulator(new BeanPopulator<AccountDisbursement>() {
      @Override
      public void execute(AccountDisbursement bean) {
        if (bean.getAccount() == null) {
          ((AccountDisbursementImpl) bean).setAccount(bean.getUnappliedFund().getAccount());
          bean.setPaymentInstrument(bean.getAccount().getDefaultPaymentInstrument());
        }
      }
    });
    return this;
  }

  /**
   * The account must have a primary payer, and that payer must have a contact, or these calls
   * throw. Mail-to and pay-to both get the payer's display name, but only when it is non-empty.
   */
  public AccountDisbursementBuilder onAccountWithAddress(Account account) {
    onAccount(account);
    if (!account.getPrimaryPayer().getDisplayName().equals("")){
      withMailTo(account.getPrimaryPayer().getDisplayName());
      withPayTo(account.getPrimaryPayer().getDisplayName());
    }
    // The address is copied only when a primary address exists and its display name is not empty.
    if (account.getPrimaryPayer().getContact().getPrimaryAddress() != null
       && !account.getPrimaryPayer().getContact().getPrimaryAddress().getDisplayName().equals("")) {
      withAddress(account.getPrimaryPayer().getContact().getPrimaryAddress().getDisplayName());
    }
    return this;
  }
  
  /**
   * The account is created in the disbursement's own currency with a single primary-payer contact,
   * and is built with createWithNullsAllowed.
   */
  public AccountDisbursementBuilder withDefaultAccount() {
    addPopulator(new BeanPopulator<AccountDisbursement>() {
      @Override
      public void execute(AccountDisbursement bean) {
        Account defaultAccount = new AccountBuilder()
            .withCurrency(bean.getCurrency())
            .addSoleContact(new AccountContactBuilder().asPrimaryPayer().withDefaultContact())
            .createWithNullsAllowed();
        ((AccountDisbursementImpl) bean).setAccount(defaultAccount);
        bean.setPaymentInstrument(defaultAccount.getDefaultPaymentInstrument());
        ((AccountDisbursementImpl) bean).setUnappliedFund(defaultAccount.getDefaultUnappliedFund());
      }
    });
    return this;
  }

  /**
   * Only the status is set to approved. No other field changes.
   */
  public AccountDisbursementBuilder approved() {
    set(AccountDisbursement.STATUS_PROP.get(), DisbursementStatus.TC_APPROVED.get());
    return this;
  }

}
