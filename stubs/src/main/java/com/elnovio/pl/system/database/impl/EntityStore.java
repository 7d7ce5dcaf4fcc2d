// Stand-in for the billing platform: the committed beans, in commit order, that queries read.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.internal.EntityTypeImpl;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EntityStore {
  private static final Set<Bean> COMMITTED = new LinkedHashSet<>();

  public static synchronized void commit(Collection<Bean> beans) {
    COMMITTED.addAll(beans);
  }

  /** The committed beans of the type or its subtypes; of every type where none is given. */
  public static synchronized List<Bean> find(IEntityType type) {
    List<Bean> found = new ArrayList<>();
    for (Bean bean : COMMITTED) {
      if (type == null || ((EntityTypeImpl) type).isAssignableFrom(bean.getIntrinsicType())) {
        found.add(bean);
      }
    }
    return found;
  }

  public static synchronized boolean isCommitted(Bean bean) {
    return COMMITTED.contains(bean);
  }
}
