// Stand-in for the billing platform: commission paid by hand on a policy commission.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.commission.typekey.CommissionPaymentTime;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ManualCmsnPayment extends CommissionPayment {
  EntityIntrinsicTypeReference<ManualCmsnPayment> TYPE = new EntityIntrinsicTypeReference<>(ManualCmsnPayment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTTIME_PROP = column("PaymentTime", CommissionPaymentTime.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYCOMMISSION_PROP = link("PolicyCommission", PolicyCommission.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCODE_PROP = link("ProducerCode", ProducerCode.class);
}
