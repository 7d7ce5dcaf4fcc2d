/*
 * Builds AcctNegativeWriteoff beans. onAccount stores the account and then routes that account's
 * default unapplied fund through onUnappliedFund. onUnappliedFund can also be called alone, which
 * sets only the fund and no account.
 */
package gw.api.databuilder;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.AcctNegativeWriteoff;
import gw.bc.accounting.entity.UnappliedFund;

public class AcctNegativeWriteoffBuilder extends NegativeWriteoffBuilder<AcctNegativeWriteoff,
    AcctNegativeWriteoffBuilder> {

  public AcctNegativeWriteoffBuilder() {
    super(AcctNegativeWriteoff.TYPE.get());
  }

  public AcctNegativeWriteoffBuilder onAccount(Account account) {
    set(AcctNegativeWriteoff.ACCOUNT_PROP.get(), account);
    onUnappliedFund(account.getDefaultUnappliedFund());
    return this;
  }

  public AcctNegativeWriteoffBuilder onUnappliedFund(UnappliedFund unappliedFund) {
    set(AcctNegativeWriteoff.UNAPPLIEDFUND_PROP.get(), unappliedFund);
    return this;
  }
}
