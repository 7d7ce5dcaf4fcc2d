// Stand-in for the billing platform: the conditions a query's rows must meet.
package com.elnovio.pl.system.database;

import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.impl.EntityStore;

import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class Restriction {
  private final List<Predicate<Bean>> _conditions = new ArrayList<>();

  /** The property's value equals the given one; strings are compared ignoring case if asked. */
  public void compareEquals(IPropertyInfo property, Object value, boolean ignoreCase) {
    _conditions.add(bean -> {
      Object actual = bean.getFieldValue(property);
      return ignoreCase && actual instanceof String && value instanceof String
          ? ((String) actual).equalsIgnoreCase((String) value)
          : Objects.equals(actual, value);
    });
  }

  /** Only {@link Relop#EQ_RELOP} is given. */
  public void compare(IPropertyInfo property, Relop relop, Object value, boolean ignoreCase) {
    compareEquals(property, value, ignoreCase);
  }

  /**
   * Keeps the rows that some bean of the returned table links to through the property; the
   * table's type and restriction are set afterwards.
   */
  public TableObject reverseJoinThroughSubquery(IPropertyInfo linkProperty) {
    TableObject joined = new TableObject(null);
    _conditions.add(bean -> EntityStore.find(joined.getType()).stream()
        .anyMatch(other -> other.getFieldValue(linkProperty) == bean && joined.getRestriction().matches(other)));
    return joined;
  }

  public boolean matches(Bean bean) {
    return _conditions.stream().allMatch(condition -> condition.test(bean));
  }

  void add(Predicate<Bean> condition) {
    _conditions.add(condition);
  }
}
