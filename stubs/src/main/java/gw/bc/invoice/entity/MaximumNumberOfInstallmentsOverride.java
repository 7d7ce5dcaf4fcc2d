// Stand-in for the billing platform: the MaximumNumberOfInstallmentsOverride entity, a payment plan
// modifier that replaces the plan's maximum number of installments.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface MaximumNumberOfInstallmentsOverride extends PaymentPlanModifier {
  EntityIntrinsicTypeReference<MaximumNumberOfInstallmentsOverride> TYPE = new EntityIntrinsicTypeReference<>(MaximumNumberOfInstallmentsOverride.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAXIMUMNUMBEROFINSTALLMENTS_PROP = column("MaximumNumberOfInstallments", Integer.class);
}
