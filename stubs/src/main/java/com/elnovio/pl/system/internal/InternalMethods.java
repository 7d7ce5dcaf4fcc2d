// Stand-in for the billing platform: internal views of types, properties and beans.
package com.elnovio.pl.system.internal;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

public class InternalMethods {
  public static BeanInternal asBeanInternal(Bean bean) {
    return (BeanInternal) bean;
  }

  public static EntityPropertyInfo asIEntityPropInfoInternal(IEntityPropertyInfo property) {
    return (EntityPropertyInfo) property;
  }

  public static EntityTypeImpl asIEntityTypeInternal(IEntityType type) {
    return (EntityTypeImpl) type;
  }
}
