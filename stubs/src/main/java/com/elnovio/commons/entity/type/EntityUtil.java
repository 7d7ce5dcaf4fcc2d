// Stand-in for the billing platform: entity metadata helpers.
package com.elnovio.commons.entity.type;

import com.elnovio.pl.system.internal.EntityPropertyInfo;
import com.elnovio.pl.system.internal.EntityTypeImpl;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

public class EntityUtil {
  /** The properties of the type that are stored in a column. */
  public static IEntityPropertyInfo[] getAllDatabaseProperties(IEntityType type) {
    List<IEntityPropertyInfo> properties = new ArrayList<>();
    for (IEntityPropertyInfo property : ((EntityTypeImpl) type).getProperties()) {
      if (((EntityPropertyInfo) property).hasColumn()) {
        properties.add(property);
      }
    }
    return properties.toArray(new IEntityPropertyInfo[0]);
  }
}
