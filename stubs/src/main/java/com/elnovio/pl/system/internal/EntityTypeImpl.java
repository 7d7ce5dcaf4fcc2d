// Stand-in for the billing platform: an entity type, backed by the Java interface that declares
// it and the views (Impl, Internal) its beans also implement.
package com.elnovio.pl.system.internal;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.ITypeInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityTypeImpl implements IEntityType, ITypeInfo {
  private static final Map<String, EntityTypeImpl> BY_NAME = new ConcurrentHashMap<>();

  private final Class<?> _entity;
  private final Class<?>[] _interfaces;
  private Map<String, IEntityPropertyInfo> _properties;

  private EntityTypeImpl(Class<?> entity, Class<?>... views) {
    _entity = entity;
    List<Class<?>> interfaces = new ArrayList<>(Arrays.asList(views));
    interfaces.add(entity);
    interfaces.add(BeanInternal.class);
    _interfaces = interfaces.toArray(new Class<?>[0]);
  }

  public static EntityTypeImpl register(Class<?> entity, Class<?>... views) {
    return BY_NAME.computeIfAbsent(entity.getSimpleName(), name -> new EntityTypeImpl(entity, views));
  }

  public static EntityTypeImpl forName(String name) {
    EntityTypeImpl type = BY_NAME.get(name);
    if (type == null) {
      throw new IllegalArgumentException("No entity type " + name);
    }
    return type;
  }

  @Override
  public String getName() {
    return _entity.getSimpleName();
  }

  @Override
  public String getRelativeName() {
    return getName();
  }

  @Override
  public ITypeInfo getTypeInfo() {
    return this;
  }

  @Override
  public IEntityPropertyInfo getProperty(String name) {
    return properties().get(name);
  }

  public Collection<IEntityPropertyInfo> getProperties() {
    return properties().values();
  }

  public Class<?> getEntityInterface() {
    return _entity;
  }

  public boolean isPersistent() {
    return true;
  }

  public boolean isAssignableFrom(IEntityType type) {
    return _entity.isAssignableFrom(((EntityTypeImpl) type)._entity);
  }

  public Bean newBean(Bundle bundle) {
    return (Bean) Proxy.newProxyInstance(_entity.getClassLoader(), _interfaces, new BeanHandler(this, bundle));
  }

  private synchronized Map<String, IEntityPropertyInfo> properties() {
    if (_properties == null) {
      Map<String, IEntityPropertyInfo> properties = new LinkedHashMap<>();
      for (Field field : Arrays.stream(_interfaces).flatMap(i -> Arrays.stream(i.getFields())).toArray(Field[]::new)) {
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == EntityPropertyInfoReference.class) {
          try {
            IEntityPropertyInfo property = ((EntityPropertyInfoReference<?>) field.get(null)).get();
            properties.put(property.getName(), property);
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
      _properties = properties;
    }
    return _properties;
  }

  @Override
  public String toString() {
    return getName();
  }
}
