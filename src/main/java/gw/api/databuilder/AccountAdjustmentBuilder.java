/*
 * Builds AccountAdjustment transactions for tests. It sets the transaction date and amount through
 * the BCDataBuilder set call, and each setter returns this for chaining.
 */
package gw.api.databuilder;

import gw.bc.accounting.transaction.entity.AccountAdjustment;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class AccountAdjustmentBuilder extends BCDataBuilder<AccountAdjustment, AccountAdjustmentBuilder> {

  public AccountAdjustmentBuilder() {
    super(AccountAdjustment.TYPE.get());
  }

  public AccountAdjustmentBuilder withTransactionDate(Date transactionDate) {
    set(AccountAdjustment.TRANSACTIONDATE_PROP.get(), transactionDate);
    return this;
  }

  /**
   * The amount is a MonetaryAmount, so its currency comes with the value.
   */
  public AccountAdjustmentBuilder withAmount(MonetaryAmount amount) {
    set(AccountAdjustment.AMOUNT_PROP.get(), amount);
    return this;
  }

}
