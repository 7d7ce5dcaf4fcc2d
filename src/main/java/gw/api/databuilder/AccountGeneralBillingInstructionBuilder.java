/*
 * Builds AccountGeneral billing instructions; onAccount only stores the account property, and the
 * remaining setup comes from the BillingInstructionBuilder base.
 */
package gw.api.databuilder;

import gw.bc.account.entity.Account;
import gw.bc.accounting.billinginstruction.entity.AccountGeneral;

public class AccountGeneralBillingInstructionBuilder
    extends BillingInstructionBuilder<AccountGeneral, AccountGeneralBillingInstructionBuilder> {

  public AccountGeneralBillingInstructionBuilder() {
    super(AccountGeneral.TYPE.get());
  }

  public AccountGeneralBillingInstructionBuilder onAccount(Account account) {
    this.set(AccountGeneral.ACCOUNT_PROP.get(), account);
    return this;
  }

}
