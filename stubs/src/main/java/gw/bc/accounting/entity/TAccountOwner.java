// Stand-in for the billing platform: an entity whose T-accounts charges are booked on.
package gw.bc.accounting.entity;

import gw.bc.account.entity.Account;
import gw.pl.persistence.core.Bean;

public interface TAccountOwner extends Bean {
  /** The account that pays the owner's charges unless a payer is given. */
  Account getDefaultPayer();
}
