// Stand-in for the billing platform: the delinquency process of a policy period.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.delinquency.impl.PolicyDlnqProcessImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyPeriod;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PolicyDlnqProcess extends DelinquencyProcess {
  EntityIntrinsicTypeReference<PolicyDlnqProcess> TYPE = new EntityIntrinsicTypeReference<>(PolicyDlnqProcess.class, PolicyDlnqProcessImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);

  PolicyPeriod getPolicyPeriod();
}
