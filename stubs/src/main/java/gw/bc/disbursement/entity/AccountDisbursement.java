// Stand-in for the billing platform: a disbursement to an account's payer out of an unapplied fund.
package gw.bc.disbursement.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.disbursement.DisbursementExecutor;
import com.elnovio.bc.domain.disbursement.impl.AccountDisbursementImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.UnappliedFund;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountDisbursement extends Disbursement {
  EntityIntrinsicTypeReference<AccountDisbursement> TYPE =
      new EntityIntrinsicTypeReference<>(AccountDisbursement.class, AccountDisbursementImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);

  Account getAccount();

  UnappliedFund getUnappliedFund();

  @Override
  default void makeDisbursement() {
    DisbursementExecutor.makeDisbursement(this);
  }
}
