// Stand-in for the billing platform: the ProRataCharge entity, a charge pattern whose charges are
// spread over a period.
package gw.bc.accounting.config.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.system.typekey.Periodicity;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProRataCharge extends ChargePattern {
  EntityIntrinsicTypeReference<ProRataCharge> TYPE = new EntityIntrinsicTypeReference<>(ProRataCharge.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODICITY_PROP = column("Periodicity", Periodicity.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INCLUDEDINEQUITYDATING_PROP =
      required("IncludedInEquityDating", Boolean.class, false);
}
