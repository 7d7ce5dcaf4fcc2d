// Stand-in for the billing platform: the DownPaymentOverride entity, a payment plan modifier that
// replaces the plan's down payment percent.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface DownPaymentOverride extends PaymentPlanModifier {
  EntityIntrinsicTypeReference<DownPaymentOverride> TYPE = new EntityIntrinsicTypeReference<>(DownPaymentOverride.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DOWNPAYMENTPERCENT_PROP = column("DownPaymentPercent", BigDecimal.class);
}
