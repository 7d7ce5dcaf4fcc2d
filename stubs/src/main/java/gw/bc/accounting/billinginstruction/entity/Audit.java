// Stand-in for the billing platform: an audit of a policy period's premium.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Audit extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<Audit> TYPE = new EntityIntrinsicTypeReference<>(Audit.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FINALAUDIT_PROP = column("FinalAudit", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TOTALPREMIUM_PROP = column("TotalPremium", Boolean.class);
}
