// Stand-in for the billing platform: the Policy entity, whose terms are its policy periods.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.account.impl.PolicyImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.LOBCode;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Policy extends InCurrencySilo {
  EntityIntrinsicTypeReference<Policy> TYPE = new EntityIntrinsicTypeReference<>(Policy.class, PolicyImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LOBCODE_PROP = column("LOBCode", LOBCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PCPUBLICID_PROP = column("PCPublicID", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIODS_PROP = array("PolicyPeriods", PolicyPeriod.class, "Policy");

  Account getAccount();

  void setLOBCode(LOBCode lobCode);

  PolicyPeriod[] getPolicyPeriods();

  void addToPolicyPeriods(PolicyPeriod policyPeriod);
}
