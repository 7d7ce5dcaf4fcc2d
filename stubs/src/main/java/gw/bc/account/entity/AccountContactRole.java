// Stand-in for the billing platform: a role of an account contact.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.AccountRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountContactRole extends KeyableBean {
  EntityIntrinsicTypeReference<AccountContactRole> TYPE = new EntityIntrinsicTypeReference<>(AccountContactRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = required("Role", AccountRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTCONTACT_PROP = link("AccountContact", AccountContact.class);
}
