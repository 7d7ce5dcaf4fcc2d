/*
 * Builds SegregatedCollReqBI billing instructions for tests by setting the account and the
 * segregated collateral requirement directly.
 */
package gw.api.databuilder;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.CollateralRequirement;
import gw.bc.accounting.billinginstruction.entity.CollateralBI;
import gw.bc.accounting.billinginstruction.entity.SegregatedCollReqBI;

/**
 * The builder's generic entity type is CollateralBI, while the bean type passed to super is
 * SegregatedCollReqBI.
 */
public class SegregatedCollReqBIBuilder extends BillingInstructionBuilder<CollateralBI, SegregatedCollReqBIBuilder> {

  public SegregatedCollReqBIBuilder() {
    super(SegregatedCollReqBI.TYPE.get());
  }

  public SegregatedCollReqBIBuilder onAccount(Account account) {
    set(SegregatedCollReqBI.ACCOUNT_PROP.get(), account);
    return this;
  }

  public SegregatedCollReqBIBuilder withSegregatedCollateralRequirement(CollateralRequirement collateralRequirement) {
    set(SegregatedCollReqBI.SEGREGATEDCOLLREQ_PROP.get(), collateralRequirement);
    return this;
  }
}
