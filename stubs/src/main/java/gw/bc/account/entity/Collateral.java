// Stand-in for the billing platform: the collateral an account holds against its requirements, and
// its cash.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.TAccountOwner;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Collateral extends InCurrencySilo, TAccountOwner {
  EntityIntrinsicTypeReference<Collateral> TYPE = new EntityIntrinsicTypeReference<>(Collateral.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REQUIREMENTS_PROP = array("Requirements", CollateralRequirement.class, "Collateral");
  EntityPropertyInfoReference<IEntityPropertyInfo> LETTEROFCREDITS_PROP = array("LetterOfCredits", LetterOfCredit.class, "Collateral");
  EntityPropertyInfoReference<IEntityPropertyInfo> BALANCE_PROP = money("Balance");

  Account getAccount();

  void addToRequirements(CollateralRequirement requirement);

  void addToLetterOfCredits(LetterOfCredit letterOfCredit);

  void setBalance(MonetaryAmount balance);

  /** The cash the collateral holds; zero where none was ever put in. */
  default MonetaryAmount getBalance() {
    MonetaryAmount balance = (MonetaryAmount) getFieldValue(BALANCE_PROP.get());
    return balance != null ? balance : MonetaryAmountsInternal.zeroOf(getCurrency());
  }

  @Override
  default Account getDefaultPayer() {
    return getAccount();
  }
}
