// Stand-in for the billing platform: the T-account configuration, one owner pattern for each type
// of owner. The first request for an owner type adds its pattern to the store.
package com.elnovio.bc.domain.accounting;

import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.bc.accounting.config.entity.TAccountOwnerPattern;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

public class TAccountService {
  public TAccountOwnerPattern getTAccountOwnerPattern(IEntityType ownerType) {
    return getTAccountOwnerPattern(ownerType.getName());
  }

  /** The pattern of the owner type of that name. */
  public synchronized TAccountOwnerPattern getTAccountOwnerPattern(String ownerTypeName) {
    QueryImpl<TAccountOwnerPattern> query = new QueryImpl<>(TAccountOwnerPattern.TYPE.get());
    query.getPrimaryTableObject().getRestriction().compareEquals(TAccountOwnerPattern.TACCOUNTOWNER_PROP.get(), ownerTypeName, false);
    TAccountOwnerPattern pattern = query.getProcessor().getFirstResult();
    if (pattern == null) {
      Bundle bundle = new Bundle();
      pattern = bundle.newBeanInstance(TAccountOwnerPattern.TYPE.get());
      pattern.setTAccountOwner(ownerTypeName);
      bundle.commit();
    }
    return pattern;
  }
}
