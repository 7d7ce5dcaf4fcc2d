// Stand-in for the billing platform: the commission a producer code earns on a policy period in a
// role.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.account.impl.PolicyCommissionImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface PolicyCommission extends InCurrencySilo {
  EntityIntrinsicTypeReference<PolicyCommission> TYPE = new EntityIntrinsicTypeReference<>(PolicyCommission.class, PolicyCommissionImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = required("Role", PolicyRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCODE_PROP = link("ProducerCode", ProducerCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONSUBPLAN_PROP = link("CommissionSubPlan", CommissionSubPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DEFAULTFORPOLICY_PROP = column("DefaultForPolicy", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STARTDATE_PROP = column("StartDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ENDDATE_PROP = column("EndDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ITEMCOMMISSIONS_PROP = array("ItemCommissions", ItemCommission.class, "PolicyCommission");

  ProducerCode getProducerCode();

  ItemCommission[] getItemCommissions();
}
