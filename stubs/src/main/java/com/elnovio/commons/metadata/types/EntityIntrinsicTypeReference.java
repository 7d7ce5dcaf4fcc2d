// Stand-in for the billing platform: a constant that names an entity type. An entity interface
// declares its TYPE with itself and the views (Impl, Internal) its beans also implement.
package com.elnovio.commons.metadata.types;

import com.elnovio.pl.system.internal.EntityTypeImpl;

import gw.entity.IEntityType;

public class EntityIntrinsicTypeReference<T> {
  private final String _name;

  public EntityIntrinsicTypeReference(Class<T> entity, Class<?>... views) {
    _name = EntityTypeImpl.register(entity, views).getName();
  }

  public EntityIntrinsicTypeReference(String name) {
    _name = name;
  }

  public IEntityType get() {
    return EntityTypeImpl.forName(_name);
  }
}
