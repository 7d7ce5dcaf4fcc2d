// Stand-in for the billing platform: commission on a charge written off, so no longer owed.
// Committing it first writes the commission off.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.domain.disbursement.DisbursementExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.internal.OnInsert;

import gw.bc.account.entity.ChargeCommission;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ChargeCommissionWriteoff extends InCurrencySilo, OnInsert {
  EntityIntrinsicTypeReference<ChargeCommissionWriteoff> TYPE = new EntityIntrinsicTypeReference<>(ChargeCommissionWriteoff.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGECOMMISSION_PROP = link("ChargeCommission", ChargeCommission.class);

  MonetaryAmount getAmount();

  ChargeCommission getChargeCommission();

  void setChargeCommission(ChargeCommission chargeCommission);

  @Override
  default void onInsert() {
    DisbursementExecutor.writeOffCommission(this);
  }
}
