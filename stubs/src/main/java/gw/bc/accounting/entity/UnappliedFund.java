// Stand-in for the billing platform: money an account holds that is not yet applied to charges.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface UnappliedFund extends InCurrencySilo {
  EntityIntrinsicTypeReference<UnappliedFund> TYPE = new EntityIntrinsicTypeReference<>(UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESIGNATED_PROP = column("Designated", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BALANCE_PROP = money("Balance");

  Account getAccount();

  void setBalance(MonetaryAmount balance);

  /** The money the fund holds; zero where none was ever put in. */
  default MonetaryAmount getBalance() {
    MonetaryAmount balance = (MonetaryAmount) getFieldValue(BALANCE_PROP.get());
    return balance != null ? balance : MonetaryAmountsInternal.zeroOf(getCurrency());
  }
}
