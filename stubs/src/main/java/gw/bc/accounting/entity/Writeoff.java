// Stand-in for the billing platform: an amount written off on a T-account container.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.bc.accounting.typekey.WriteoffReason;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Writeoff extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> REASON_PROP = column("Reason", WriteoffReason.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TACCOUNTCONTAINER_PROP = link("TAccountContainer", TAccountContainer.class);
}
