// Stand-in for the billing platform: a contact of an account in its roles.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.AccountRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.entity.Contact;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountContact extends KeyableBean {
  EntityIntrinsicTypeReference<AccountContact> TYPE = new EntityIntrinsicTypeReference<>(AccountContact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACT_PROP = link("Contact", Contact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRIMARYPAYER_PROP = column("PrimaryPayer", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLES_PROP = array("Roles", AccountContactRole.class, "AccountContact");

  void setContact(Contact contact);

  void addToRoles(AccountContactRole role);

  default void addToAccountRoles(AccountRole role) {
    AccountContactRole entry = BCEntities.create(AccountContactRole.TYPE, getBundle());
    entry.setFieldValue(AccountContactRole.ROLE_PROP.get(), role);
    addToRoles(entry);
  }
}
