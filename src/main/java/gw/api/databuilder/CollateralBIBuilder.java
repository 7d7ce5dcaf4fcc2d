package gw.api.databuilder;

import gw.bc.account.entity.Account;
import gw.bc.accounting.billinginstruction.entity.CollateralBI;

/**
 * Builds a CollateralBI billing instruction, and onAccount records the account that the
 * instruction is applied to.
 */
public class CollateralBIBuilder extends BillingInstructionBuilder<CollateralBI,CollateralBIBuilder> {

  public CollateralBIBuilder() {
    super(CollateralBI.TYPE.get());
  }

  public CollateralBIBuilder onAccount(Account account) {
    set(CollateralBI.ACCOUNT_PROP.get(), account);
    return this;
  }

}
