// Stand-in for the billing platform: payment items grouped for funds tracking, with their total.
package gw.bc.fundstracking.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.UnappliedFund;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PaymentItemGroup extends InCurrencySilo {
  EntityIntrinsicTypeReference<PaymentItemGroup> TYPE = new EntityIntrinsicTypeReference<>(PaymentItemGroup.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TOTALAMOUNTDENORM_PROP = money("TotalAmountDenorm");
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);
}
