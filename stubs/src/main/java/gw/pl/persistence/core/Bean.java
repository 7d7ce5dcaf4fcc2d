// Stand-in for the billing platform: an entity instance.
package gw.pl.persistence.core;

import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

public interface Bean {
  IEntityType getIntrinsicType();

  Bundle getBundle();

  Key getID();

  Object getFieldValue(IPropertyInfo property);

  void setFieldValue(IPropertyInfo property, Object value);

  /** Adds a child to an array property, as the array's own addTo method does. */
  void addArrayElement(IPropertyInfo arrayProperty, Bean element);

  /** The value of a localized column in one language. */
  Object getLocalizedFieldValue(IPropertyInfo property, String languageCode);

  void setLocalizedFieldValue(IPropertyInfo property, String languageCode, Object value);
}
