// Stand-in for the billing platform: tracks money of an unapplied fund, by the trackable (a source
// or a use of the money) it stands for.
package gw.bc.fundstracking.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.UnappliedFund;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface FundsTracker extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTDATE_PROP = required("EventDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TOTALAMOUNT_PROP = money("TotalAmount");
  EntityPropertyInfoReference<IEntityPropertyInfo> TRACKABLEID_PROP = required("TrackableID", Long.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNTALLOTTEDDENORM_PROP = money("AmountAllottedDenorm");
  EntityPropertyInfoReference<IEntityPropertyInfo> TRACKABLEPREDATESFUNDSTRACKING_PROP = column("TrackablePredatesFundsTracking", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);
}
