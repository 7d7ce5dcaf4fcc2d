// Stand-in for the billing platform: a bank's letter of credit an account holds as collateral.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.LetterOfCreditStatus;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface LetterOfCredit extends InCurrencySilo {
  EntityIntrinsicTypeReference<LetterOfCredit> TYPE = new EntityIntrinsicTypeReference<>(LetterOfCredit.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> BANKNAME_PROP = column("BankName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LOCID_PROP = column("LOCID", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXPIRATIONDATE_PROP = column("ExpirationDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = column("Status", LetterOfCreditStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COLLATERAL_PROP = link("Collateral", Collateral.class);
}
