// Stand-in for the billing platform: one type of a hold, in force or not.
package gw.bc.troubleticket.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.troubleticket.typekey.HoldType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface HoldTypeEntry extends KeyableBean {
  EntityIntrinsicTypeReference<HoldTypeEntry> TYPE = new EntityIntrinsicTypeReference<>(HoldTypeEntry.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLD_PROP = link("Hold", Hold.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDTYPE_PROP = column("HoldType", HoldType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RELEASEDATE_PROP = column("ReleaseDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACTIVE_PROP = column("Active", Boolean.class);

  HoldType getHoldType();

  void setHoldType(HoldType holdType);

  Date getReleaseDate();

  void setReleaseDate(Date releaseDate);

  boolean isActive();

  void setActive(Boolean active);
}
