// Stand-in for the billing platform: the common part of the plans.
package gw.bc.plan.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.plan.PlanFinder;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Plan extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> NAME_PROP = required("Name", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EFFECTIVEDATE_PROP = required("EffectiveDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXPIRATIONDATE_PROP = column("ExpirationDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INUSE_PROP = required("InUse", Boolean.class, false);
  EntityPropertyInfoReference<IEntityPropertyInfo> PLANORDER_PROP = required("PlanOrder", Integer.class);

  PlanFinder finder = new PlanFinder();
}
