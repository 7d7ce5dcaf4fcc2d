// Stand-in for the billing platform: money of a funds source allotted to a funds use.
package gw.bc.fundstracking.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface FundsAllotment extends InCurrencySilo {
  EntityIntrinsicTypeReference<FundsAllotment> TYPE = new EntityIntrinsicTypeReference<>(FundsAllotment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNTALLOTTED_PROP = money("AmountAllotted");
  EntityPropertyInfoReference<IEntityPropertyInfo> FUNDSSOURCETRACKER_PROP = link("FundsSourceTracker", FundsSourceTracker.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FUNDSUSETRACKER_PROP = link("FundsUseTracker", FundsUseTracker.class);
}
