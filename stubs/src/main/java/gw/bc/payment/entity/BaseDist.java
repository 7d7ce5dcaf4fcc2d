// Stand-in for the billing platform: a distribution of money received over invoice items and
// non-receivable items (suspense, collateral).
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface BaseDist extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> DISTRIBUTEDDATE_PROP = column("DistributedDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BASEMONEYRECEIVED_PROP = link("BaseMoneyReceived", BaseMoneyReceived.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DISTITEMS_PROP = array("DistItems", BaseDistItem.class, "ActiveDist");
  EntityPropertyInfoReference<IEntityPropertyInfo> NONRECEIVABLEDISTITEMS_PROP = array("NonReceivableDistItems", BaseNonReceivableDistItem.class, "ActiveDist");

  BaseMoneyReceived getBaseMoneyReceived();

  void setBaseMoneyReceived(BaseMoneyReceived baseMoneyReceived);

  void setDistributedDate(Date distributedDate);

  BaseDistItem[] getDistItems();

  void addToDistItems(BaseDistItem item);

  BaseNonReceivableDistItem[] getNonReceivableDistItems();
}
