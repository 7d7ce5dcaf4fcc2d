// Stand-in for the billing platform: an entity whose T-accounts charges are booked on.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.util.BCEntities;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface TAccountOwner extends Bean {
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTAINER_PROP = link("Container", TAccountContainer.class);

  /** The account that pays the owner's charges unless a payer is given. */
  Account getDefaultPayer();

  /** The container of the owner's T-accounts, made with the owner. */
  default TAccountContainer getContainer() {
    TAccountContainer container = (TAccountContainer) getFieldValue(CONTAINER_PROP.get());
    if (container == null) {
      container = BCEntities.create(TAccountContainer.TYPE, getBundle());
      setFieldValue(CONTAINER_PROP.get(), container);
    }
    return container;
  }
}
