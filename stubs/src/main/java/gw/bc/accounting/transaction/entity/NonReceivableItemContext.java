// Stand-in for the billing platform: what ties a transaction to the non-receivable item it moves.
package gw.bc.accounting.transaction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface NonReceivableItemContext extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSACTION_PROP = link("Transaction", Transaction.class);
}
