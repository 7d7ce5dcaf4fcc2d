// Stand-in for the billing platform: an entity type.
package gw.entity;

import gw.lang.reflect.ITypeInfo;

public interface IEntityType {
  String getName();

  String getRelativeName();

  ITypeInfo getTypeInfo();
}
