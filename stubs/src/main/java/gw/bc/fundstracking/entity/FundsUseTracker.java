// Stand-in for the billing platform: tracks money that went out of an unapplied fund.
package gw.bc.fundstracking.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.fundstracking.typekey.FundsUseType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface FundsUseTracker extends FundsTracker {
  EntityIntrinsicTypeReference<FundsUseTracker> TYPE = new EntityIntrinsicTypeReference<>(FundsUseTracker.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRACKABLEUSETYPE_PROP = required("TrackableUseType", FundsUseType.class);
}
