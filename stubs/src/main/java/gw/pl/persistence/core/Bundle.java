// Stand-in for the billing platform: a unit of work that holds new and changed beans until it
// commits them into the in-memory store that queries read. There is no database.
package gw.pl.persistence.core;

import com.elnovio.pl.system.database.impl.EntityStore;
import com.elnovio.pl.system.internal.BeanHandler;
import com.elnovio.pl.system.internal.EntityTypeImpl;
import com.elnovio.pl.system.internal.OnInsert;

import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

public class Bundle {
  private final List<Bean> _beans = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public <T extends Bean> T newBeanInstance(IEntityType type) {
    Bean bean = ((EntityTypeImpl) type).newBean(this);
    _beans.add(bean);
    return (T) bean;
  }

  /** Brings a bean into this bundle and returns it; null stays null. */
  public <T> T add(T bean) {
    if (bean != null && !_beans.contains(bean)) {
      BeanHandler.of((Bean) bean).moveTo(this);
      _beans.add((Bean) bean);
    }
    return bean;
  }

  /** The bundle itself; the stand-in wraps no inner bundle. */
  public Bundle getBundle() {
    return this;
  }

  /** A bean's insert behaviour runs when its bundle first commits it. */
  public void commit() {
    for (Bean bean : new ArrayList<>(_beans)) {
      if (bean instanceof OnInsert && !EntityStore.isCommitted(bean)) {
        ((OnInsert) bean).onInsert();
      }
    }
    EntityStore.commit(_beans);
  }
}
