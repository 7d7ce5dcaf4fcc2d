// Stand-in for the billing platform: a role of a policy period contact.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyPeriodRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PolPeriodContactRole extends KeyableBean {
  EntityIntrinsicTypeReference<PolPeriodContactRole> TYPE = new EntityIntrinsicTypeReference<>(PolPeriodContactRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = required("Role", PolicyPeriodRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIODCONTACT_PROP = link("PolicyPeriodContact", PolicyPeriodContact.class);

  void setRole(PolicyPeriodRole role);

  void setPolicyPeriodContact(PolicyPeriodContact contact);
}
