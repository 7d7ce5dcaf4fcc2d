// Stand-in for the billing platform: the table a query reads, with its restriction.
package com.elnovio.pl.system.database;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;

public class TableObject {
  private IEntityType _type;
  private final Restriction _restriction = new Restriction();

  public TableObject(IEntityType type) {
    _type = type;
  }

  public IEntityType getType() {
    return _type;
  }

  /** Narrows the table to a subtype. */
  public void cast(IEntityType type) {
    _type = type;
  }

  public Restriction getRestriction() {
    return _restriction;
  }

  /** The table the link leads to: a row matches only where its linked bean meets that table's restriction. */
  public TableObject join(ILinkPropertyInfo link) {
    TableObject joined = new TableObject(null);
    _restriction.add(bean -> bean.getFieldValue(link) != null && joined.getRestriction().matches((Bean) bean.getFieldValue(link)));
    return joined;
  }
}
