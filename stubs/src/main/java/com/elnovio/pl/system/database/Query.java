// Stand-in for the billing platform: a query on one entity type.
package com.elnovio.pl.system.database;

import gw.api.database.IQueryBeanResult;

public interface Query<T> {
  TableObject getPrimaryTableObject();

  IQueryBeanResult<T> getProcessor();
}
