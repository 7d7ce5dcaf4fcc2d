// Stand-in for the billing platform: a negative write-off of an account's unapplied fund.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AcctNegativeWriteoff extends NegativeWriteoff {
  EntityIntrinsicTypeReference<AcctNegativeWriteoff> TYPE = new EntityIntrinsicTypeReference<>(AcctNegativeWriteoff.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);
}
