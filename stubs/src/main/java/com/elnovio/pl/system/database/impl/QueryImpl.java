// Stand-in for the billing platform: a query over the committed beans of the in-memory store.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.TableObject;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QueryImpl<T> implements Query<T> {
  private final TableObject _table;

  public QueryImpl(IEntityType type) {
    _table = new TableObject(type);
  }

  @Override
  public TableObject getPrimaryTableObject() {
    return _table;
  }

  @Override
  @SuppressWarnings("unchecked")
  public IQueryBeanResult<T> getProcessor() {
    List<T> rows = new ArrayList<>();
    for (Bean bean : EntityStore.find(_table.getType())) {
      if (_table.getRestriction().matches(bean)) {
        rows.add((T) bean);
      }
    }
    return new Result<>(rows);
  }

  private static class Result<T> implements IQueryBeanResult<T> {
    private final List<T> _rows;

    Result(List<T> rows) {
      _rows = rows;
    }

    @Override
    public T getFirstResult() {
      return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public T getOnlyResult() {
      if (_rows.size() > 1) {
        throw new IllegalStateException("Expected at most one row, found " + _rows.size());
      }
      return getFirstResult();
    }

    @Override
    public Iterator<T> iterator() {
      return _rows.iterator();
    }
  }
}
