// Stand-in for the billing platform: the table a query reads, with its restriction.
package com.elnovio.pl.system.database;

import gw.entity.IEntityType;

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
}
