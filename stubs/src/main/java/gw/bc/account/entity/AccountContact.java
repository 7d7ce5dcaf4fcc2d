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
import gw.pl.contact.entity.Person;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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

  Contact getContact();

  /** The contact's name, else a person's first and last names; empty where there is none. */
  default String getDisplayName() {
    Contact contact = getContact();
    Object name = contact.getFieldValue(Contact.NAME_PROP.get());
    if (name == null && contact instanceof Person) {
      name = Stream.of(Person.FIRSTNAME_PROP.get(), Person.LASTNAME_PROP.get()).map(contact::getFieldValue)
          .filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(" "));
    }
    return name == null ? "" : name.toString();
  }
}
