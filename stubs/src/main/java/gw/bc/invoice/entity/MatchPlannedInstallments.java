// Stand-in for the billing platform: the MatchPlannedInstallments entity, a payment plan modifier
// that places installments as those of a reference charge.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.Charge;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface MatchPlannedInstallments extends PaymentPlanModifier {
  EntityIntrinsicTypeReference<MatchPlannedInstallments> TYPE = new EntityIntrinsicTypeReference<>(MatchPlannedInstallments.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REFERENCECHARGE_PROP = link("ReferenceCharge", Charge.class);
}
