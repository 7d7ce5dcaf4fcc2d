// Stand-in for the billing platform: the Account entity.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.delinquency.entity.CollectionAgency;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Account extends InCurrencySilo {
  EntityIntrinsicTypeReference<Account> TYPE = new EntityIntrinsicTypeReference<>(Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COLLECTIONAGENCY_PROP = link("CollectionAgency", CollectionAgency.class);

  CollectionAgency getCollectionAgency();

  void setCollectionAgency(CollectionAgency collectionAgency);
}
