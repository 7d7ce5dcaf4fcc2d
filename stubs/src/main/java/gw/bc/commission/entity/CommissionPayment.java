// Stand-in for the billing platform: commission paid to a producer, the base of the commission
// payment kinds. Committing it first pays the commission it names.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.domain.disbursement.DisbursementExecutor;
import com.elnovio.pl.system.internal.OnInsert;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface CommissionPayment extends InCurrencySilo, OnInsert {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);

  MonetaryAmount getAmount();

  @Override
  default void onInsert() {
    DisbursementExecutor.payCommission(this);
  }
}
