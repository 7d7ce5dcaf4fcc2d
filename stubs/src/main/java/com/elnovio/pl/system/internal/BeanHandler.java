// Stand-in for the billing platform: the one class behind every entity. A bean is a proxy of its
// entity interface over a map of field values: getX/isX and setX read and write field X,
// addToX/removeFromX edit array X, and default methods on the interfaces give the behaviour.
package com.elnovio.pl.system.internal;

import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BeanHandler implements InvocationHandler {
  private static final AtomicLong NEXT_ID = new AtomicLong();
  private static final Map<List<Object>, Optional<Method>> DEFAULTS = new ConcurrentHashMap<>();

  private final EntityTypeImpl _type;
  private final Map<String, Object> _fields = new LinkedHashMap<>();
  private Bundle _bundle;

  BeanHandler(EntityTypeImpl type, Bundle bundle) {
    _type = type;
    _bundle = bundle;
    _fields.put("ID", new Key(NEXT_ID.incrementAndGet()));
  }

  public static BeanHandler of(Bean bean) {
    return (BeanHandler) Proxy.getInvocationHandler(bean);
  }

  public void moveTo(Bundle bundle) {
    _bundle = bundle;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Method overriding = mostSpecificDefault(proxy, method);
    if (overriding != null) {
      return InvocationHandler.invokeDefault(proxy, overriding, args);
    }
    String name = method.getName();
    int argCount = args == null ? 0 : args.length;
    switch (name) {
      case "equals":
        return proxy == args[0];
      case "hashCode":
        return System.identityHashCode(proxy);
      case "toString":
        return describe();
      case "getIntrinsicType":
        return _type;
      case "getBundle":
        return _bundle;
      case "getFieldValue":
      case "getRawFieldValue":
        return args[0] instanceof EntityPropertyInfo.Array
            ? read(((IPropertyInfo) args[0]).getName(), java.lang.reflect.Array.newInstance(((EntityPropertyInfo) args[0]).getValueType(), 0).getClass())
            : _fields.get(((IPropertyInfo) args[0]).getName());
      case "setFieldValue":
        set(proxy, ((IPropertyInfo) args[0]).getName(), args[1]);
        return null;
      case "addArrayElement":
        addToArray(proxy, ((IPropertyInfo) args[0]).getName(), args[1]);
        return null;
      case "getLocalizedFieldValue":
        return _fields.get(((IPropertyInfo) args[0]).getName() + "." + args[1]);
      case "setLocalizedFieldValue":
        _fields.put(((IPropertyInfo) args[0]).getName() + "." + args[1], args[2]);
        return null;
      default:
    }
    if (argCount == 0 && name.startsWith("get")) {
      return read(name.substring(3), method.getReturnType());
    } else if (argCount == 0 && name.startsWith("is")) {
      return read(name.substring(2), method.getReturnType());
    } else if (argCount == 1 && name.startsWith("set")) {
      set(proxy, name.substring(3), args[0]);
      return null;
    } else if (argCount == 1 && name.startsWith("addTo")) {
      addToArray(proxy, name.substring(5), args[0]);
      return null;
    } else if (argCount == 1 && name.startsWith("removeFrom")) {
      array(name.substring(10)).remove(args[0]);
      return null;
    }
    throw new UnsupportedOperationException(_type.getName() + "." + name + " is not in the platform stand-in");
  }

  /**
   * The default method the bean's interfaces give for the method, the most specific one; a view
   * (Impl, Internal) can pass on a method that its entity overrides with a default.
   */
  private static Method mostSpecificDefault(Object proxy, Method method) {
    return DEFAULTS.computeIfAbsent(List.of(proxy.getClass(), method), key -> {
      Method found = method.isDefault() ? method : null;
      for (Class<?> view : proxy.getClass().getInterfaces()) {
        for (Method candidate : view.getMethods()) {
          if (candidate.isDefault() && !candidate.isBridge() && candidate.getName().equals(method.getName())
              && Arrays.equals(candidate.getParameterTypes(), method.getParameterTypes())
              && method.getDeclaringClass().isAssignableFrom(candidate.getDeclaringClass())
              && (found == null || found.getDeclaringClass().isAssignableFrom(candidate.getDeclaringClass()))) {
            found = candidate;
          }
        }
      }
      return Optional.ofNullable(found);
    }).orElse(null);
  }

  private Object read(String field, Class<?> type) {
    Object value = _fields.get(field);
    if (type.isArray()) {
      List<Object> list = array(field);
      return list.toArray((Object[]) java.lang.reflect.Array.newInstance(type.getComponentType(), list.size()));
    }
    if (value == null && type.isPrimitive()) {
      return type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0 : 0L;
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  private List<Object> array(String field) {
    return (List<Object>) _fields.computeIfAbsent(field, f -> new ArrayList<>());
  }

  /** Adds the element once, as a foreign key would, and points its link back at the owner. */
  private void addToArray(Object owner, String field, Object element) {
    List<Object> array = array(field);
    if (!array.contains(element)) {
      array.add(element);
    }
    IEntityPropertyInfo property = _type.getProperty(field);
    if (property instanceof EntityPropertyInfo.Array && ((EntityPropertyInfo.Array) property).getLinkName() != null) {
      of((Bean) element).set(element, ((EntityPropertyInfo.Array) property).getLinkName(), owner);
    }
  }

  /**
   * Sets a field. Setting a link moves the bean into the array of the new target that the link
   * backs, as a foreign key would, and out of that of the old one.
   */
  private void set(Object bean, String field, Object value) {
    Object old = _fields.put(field, value);
    if (old != value && _type.getProperty(field) instanceof EntityPropertyInfo.Link) {
      String oldArray = old instanceof Bean ? of((Bean) old).inverseArray(field, _type) : null;
      if (oldArray != null) {
        of((Bean) old).array(oldArray).remove(bean);
      }
      String newArray = value instanceof Bean ? of((Bean) value).inverseArray(field, _type) : null;
      if (newArray != null) {
        of((Bean) value).addToArray(value, newArray, bean);
      }
    }
  }

  /** The array of this bean whose elements, of the given type, link back to it by that name. */
  private String inverseArray(String link, EntityTypeImpl elementType) {
    for (IEntityPropertyInfo property : _type.getProperties()) {
      if (property instanceof EntityPropertyInfo.Array && link.equals(((EntityPropertyInfo.Array) property).getLinkName())
          && ((EntityPropertyInfo.Array) property).getValueType().isAssignableFrom(elementType.getEntityInterface())) {
        return property.getName();
      }
    }
    return null;
  }

  private String describe() {
    StringBuilder text = new StringBuilder(_type.getName()).append(" {");
    String separator = "";
    for (Map.Entry<String, Object> field : _fields.entrySet()) {
      Object value = field.getValue();
      if (value instanceof List) {
        continue;
      }
      if (value instanceof Bean) {
        Bean bean = (Bean) value;
        value = bean.getIntrinsicType().getName() + "#" + bean.getID();
      }
      text.append(separator).append(field.getKey()).append('=').append(value);
      separator = ", ";
    }
    return text.append('}').toString();
  }
}
