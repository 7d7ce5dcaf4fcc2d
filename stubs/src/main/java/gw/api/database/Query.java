// Stand-in for the billing platform: the public query API, over the internal query.
package gw.api.database;

import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

public class Query<T> {
  private final QueryImpl<T> _query;

  public Query(IEntityType type) {
    _query = new QueryImpl<>(type);
  }

  /** Only {@link Relop#Equals} is given; values are compared exactly. */
  public Query<T> compare(IPropertyInfo property, Relop relop, Object value) {
    _query.getPrimaryTableObject().getRestriction().compareEquals(property, value, false);
    return this;
  }

  public IQueryBeanResult<T> select() {
    return _query.getProcessor();
  }
}
