// Stand-in for the billing platform: the metadata of an entity property, and the factories the
// entity interfaces declare their *_PROP constants with.
package com.elnovio.pl.system.internal;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public abstract class EntityPropertyInfo implements IEntityPropertyInfo {
  private final String _name;
  private final Class<?> _valueType;
  private boolean _nullOK = true;
  private boolean _sequence;
  private Object _defaultValue;

  EntityPropertyInfo(String name, Class<?> valueType) {
    _name = name;
    _valueType = valueType;
  }

  /** A nullable column. */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> column(String name, Class<?> valueType) {
    return new EntityPropertyInfoReference<>(new Column(name, valueType));
  }

  /** A non-null column with no default. */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> required(String name, Class<?> valueType) {
    return required(name, valueType, null);
  }

  /** A non-null column, filled with its default where no value is given. */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> required(String name, Class<?> valueType, Object defaultValue) {
    EntityPropertyInfo column = new Column(name, valueType);
    column._nullOK = false;
    column._defaultValue = defaultValue;
    return new EntityPropertyInfoReference<>(column);
  }

  /** A non-null column whose values the database hands out. */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> sequence(String name, Class<?> valueType) {
    EntityPropertyInfo column = new Column(name, valueType);
    column._nullOK = false;
    column._sequence = true;
    return new EntityPropertyInfoReference<>(column);
  }

  /** A nullable foreign key to an entity of the target type. */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> link(String name, Class<?> target) {
    return new EntityPropertyInfoReference<>(new Link(name, target));
  }

  /** A nullable monetary amount column. */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> money(String name) {
    return new EntityPropertyInfoReference<>(new Money(name));
  }

  /**
   * An array of child entities of the element type; {@code linkName} is the child's link back to
   * its owner, set when a child is added, or null where the child has none.
   */
  public static EntityPropertyInfoReference<IEntityPropertyInfo> array(String name, Class<?> element, String linkName) {
    return new EntityPropertyInfoReference<>(new Array(name, element, linkName));
  }

  @Override
  public String getName() {
    return _name;
  }

  @Override
  public String getDisplayName() {
    return _name;
  }

  public Class<?> getValueType() {
    return _valueType;
  }

  /** Whether the property is stored in a column of its own (an array is not). */
  public boolean hasColumn() {
    return true;
  }

  public boolean isNullOK() {
    return _nullOK;
  }

  public boolean isSequence() {
    return _sequence;
  }

  public Object getDefaultValue() {
    return _defaultValue;
  }

  public boolean isDenorm() {
    return false;
  }

  @Override
  public String toString() {
    return _name;
  }

  static class Column extends EntityPropertyInfo implements IColumnPropertyInfo {
    Column(String name, Class<?> valueType) {
      super(name, valueType);
    }
  }

  static class Link extends EntityPropertyInfo implements ILinkPropertyInfo {
    Link(String name, Class<?> target) {
      super(name, target);
    }
  }

  static class Money extends EntityPropertyInfo implements IMonetaryAmountPropertyInfo {
    Money(String name) {
      super(name, MonetaryAmount.class);
    }
  }

  public static class Array extends EntityPropertyInfo implements IArrayPropertyInfo {
    private final String _linkName;

    Array(String name, Class<?> element, String linkName) {
      super(name, element);
      _linkName = linkName;
    }

    @Override
    public boolean hasColumn() {
      return false;
    }

    public String getLinkName() {
      return _linkName;
    }
  }
}
