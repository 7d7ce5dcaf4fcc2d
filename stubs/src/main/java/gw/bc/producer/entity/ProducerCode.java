// Stand-in for the billing platform: the ProducerCode entity, a code a producer sells under.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.producer.impl.ProducerCodeImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.commission.entity.CommissionPlan;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerCode extends InCurrencySilo {
  EntityIntrinsicTypeReference<ProducerCode> TYPE = new EntityIntrinsicTypeReference<>(ProducerCode.class, ProducerCodeImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CODE_PROP = required("Code", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACTIVE_PROP = column("Active", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONPLAN_PROP = link("CommissionPlan", CommissionPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYCOMMISSIONS_PROP = array("PolicyCommissions", PolicyCommission.class, "ProducerCode");

  Producer getProducer();

  CommissionPlan getCommissionPlan();

  void setCommissionPlan(CommissionPlan commissionPlan);

  PolicyCommission[] getPolicyCommissions();
}
