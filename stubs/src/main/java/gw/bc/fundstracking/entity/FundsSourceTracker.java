// Stand-in for the billing platform: tracks money that came into an unapplied fund.
package gw.bc.fundstracking.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.fundstracking.typekey.FundsSourceType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface FundsSourceTracker extends FundsTracker {
  EntityIntrinsicTypeReference<FundsSourceTracker> TYPE = new EntityIntrinsicTypeReference<>(FundsSourceTracker.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRACKABLESOURCETYPE_PROP = required("TrackableSourceType", FundsSourceType.class);
}
