// Stand-in for the billing platform: a contact of a policy period in its roles.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyPeriodRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.entity.Contact;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PolicyPeriodContact extends KeyableBean {
  EntityIntrinsicTypeReference<PolicyPeriodContact> TYPE = new EntityIntrinsicTypeReference<>(PolicyPeriodContact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACT_PROP = link("Contact", Contact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLES_PROP = array("Roles", PolPeriodContactRole.class, "PolicyPeriodContact");

  void setContact(Contact contact);

  void addToRoles(PolPeriodContactRole role);

  default void addToPolicyPeriodRoles(PolicyPeriodRole role) {
    PolPeriodContactRole entry = BCEntities.create(PolPeriodContactRole.TYPE, getBundle());
    entry.setRole(role);
    addToRoles(entry);
  }
}
