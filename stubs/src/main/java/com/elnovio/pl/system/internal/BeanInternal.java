// Stand-in for the billing platform: the internal view of a bean.
package com.elnovio.pl.system.internal;

import gw.entity.IEntityPropertyInfo;

public interface BeanInternal {
  /** The stored value, with nothing computed or converted. */
  Object getRawFieldValue(IEntityPropertyInfo property);
}
