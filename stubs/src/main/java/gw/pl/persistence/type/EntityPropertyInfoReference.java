// Stand-in for the billing platform: a constant that names an entity property.
package gw.pl.persistence.type;

import gw.entity.IEntityPropertyInfo;

public class EntityPropertyInfoReference<T extends IEntityPropertyInfo> {
  private final T _property;

  public EntityPropertyInfoReference(T property) {
    _property = property;
  }

  public T get() {
    return _property;
  }
}
