// Stand-in for the billing platform: the table a query reads, with its restriction.
package com.elnovio.pl.system.database;

import gw.entity.IEntityType;

public class TableObject {
  private final IEntityType _type;
  private final Restriction _restriction = new Restriction();

  public TableObject(IEntityType type) {
    _type = type;
  }

  public IEntityType getType() {
    return _type;
  }

  public Restriction getRestriction() {
    return _restriction;
  }
}
