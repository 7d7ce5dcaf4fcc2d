// Stand-in for the billing platform: a constant that names a property each entity type resolves
// for itself.
package gw.pl.persistence.type;

import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

public class DynamicPropertyInfoReference {
  private final String _name;

  public DynamicPropertyInfoReference(String name) {
    _name = name;
  }

  /** The type's property of that name. */
  public IPropertyInfo get(IEntityType type) {
    return type.getTypeInfo().getProperty(_name);
  }
}
