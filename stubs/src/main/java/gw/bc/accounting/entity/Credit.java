// Stand-in for the billing platform: a credit given to an account, into one of its unapplied funds.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.account.typekey.CreditType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Credit extends InCurrencySilo {
  EntityIntrinsicTypeReference<Credit> TYPE = new EntityIntrinsicTypeReference<>(Credit.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> CREDITDATE_PROP = required("CreditDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREDITTYPE_PROP = required("CreditType", CreditType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);

  void setCreditDate(Date creditDate);

  void setCreditType(CreditType creditType);
}
