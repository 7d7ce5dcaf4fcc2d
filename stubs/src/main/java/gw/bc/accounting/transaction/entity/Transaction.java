// Stand-in for the billing platform: an amount booked on a date.
package gw.bc.accounting.transaction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Transaction extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSACTIONDATE_PROP = column("TransactionDate", Date.class);
}
