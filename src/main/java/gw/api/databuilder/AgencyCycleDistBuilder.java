/*
 * Shared generic base for agency cycle distribution builders, passing the entity type through to
 * the base distribution builder.
 */
package gw.api.databuilder;

import gw.bc.producer.agencybill.entity.AgencyCycleDist;
import gw.entity.IEntityType;

public abstract class AgencyCycleDistBuilder<T extends AgencyCycleDist, B extends AgencyCycleDistBuilder<T, B>> extends BaseDistBuilder<T, B> {

  protected AgencyCycleDistBuilder(IEntityType type) {
    super(type);
  }


}
