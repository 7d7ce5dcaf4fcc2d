// Stand-in for the billing platform: the database column behind an entity property.
package com.elnovio.pl.system.database.metadata;

import com.elnovio.pl.system.internal.EntityPropertyInfo;

import gw.entity.IEntityPropertyInfo;

public class DBColumnMetadata {
  private final EntityPropertyInfo _property;

  private DBColumnMetadata(EntityPropertyInfo property) {
    _property = property;
  }

  /** @return the column of the property, or null where it has none */
  public static DBColumnMetadata getColumn(IEntityPropertyInfo property) {
    EntityPropertyInfo info = (EntityPropertyInfo) property;
    return info.hasColumn() ? new DBColumnMetadata(info) : null;
  }

  public DataType getDataType() {
    return new DataType(_property.getValueType());
  }

  public Object getDefaultValue() {
    return _property.getDefaultValue();
  }

  public boolean isNullOK() {
    return _property.isNullOK();
  }

  public boolean isSequence() {
    return _property.isSequence();
  }

  public static class DataType {
    private final Class<?> _valueType;

    DataType(Class<?> valueType) {
      _valueType = valueType;
    }

    public Class<?> getValueType() {
      return _valueType;
    }
  }
}
