// Stand-in for the billing platform: the cancellation of a policy period.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.CancellationType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Cancellation extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<Cancellation> TYPE = new EntityIntrinsicTypeReference<>(Cancellation.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CANCELLATIONREASON_PROP = column("CancellationReason", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CANCELLATIONTYPE_PROP = column("CancellationType", CancellationType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDUNBILLEDPREMIUMCHARGES_PROP = column("HoldUnbilledPremiumCharges", Boolean.class);
}
