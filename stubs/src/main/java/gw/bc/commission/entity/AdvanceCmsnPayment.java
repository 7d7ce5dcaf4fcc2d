// Stand-in for the billing platform: commission paid to a producer ahead of any earned.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.commission.typekey.CommissionPaymentTime;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface AdvanceCmsnPayment extends CommissionPayment {
  EntityIntrinsicTypeReference<AdvanceCmsnPayment> TYPE = new EntityIntrinsicTypeReference<>(AdvanceCmsnPayment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXPIRED_PROP = column("Expired", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTTIME_PROP = column("PaymentTime", CommissionPaymentTime.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYON_PROP = column("PayOn", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAINTAINUNTIL_PROP = column("MaintainUntil", Date.class);
}
