/*
 * Builder setters for direct-bill money received that set the account and the unapplied fund. Each
 * setter returns self() so calls can be chained on the concrete builder.
 */
package gw.api.databuilder;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.entity.IEntityType;

public class AbstractDirectBillMoneyRcvdBuilder<T extends DirectBillMoneyRcvd, B extends AbstractDirectBillMoneyRcvdBuilder<T, B>>
    extends PaymentMoneyReceivedBuilder<T, B> {

  protected AbstractDirectBillMoneyRcvdBuilder(IEntityType type) {
    super(type);
  }

  public B onAccount(Account account) {
    set(DirectBillMoneyRcvd.ACCOUNT_PROP.get(), account);
    // This defaults the fund to the account's default unapplied fund. Calling withUnappliedFunds
    // after onAccount sets a different fund on the same property.
    withUnappliedFunds(account.getDefaultUnappliedFund());    // may override this explicitly
    return self();
  }

  public B withUnappliedFunds(UnappliedFund unappliedFunds) {
    set(DirectBillMoneyRcvd.UNAPPLIEDFUND_PROP.get(), unappliedFunds);
    return self();
  }

}
