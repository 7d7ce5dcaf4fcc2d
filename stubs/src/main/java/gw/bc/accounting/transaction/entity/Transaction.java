// Stand-in for the billing platform: a transaction of the ledger, an amount booked on a date.
package gw.bc.accounting.transaction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Transaction extends InCurrencySilo {
  EntityIntrinsicTypeReference<Transaction> TYPE = new EntityIntrinsicTypeReference<>(Transaction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSACTIONDATE_PROP = column("TransactionDate", Date.class);
}
