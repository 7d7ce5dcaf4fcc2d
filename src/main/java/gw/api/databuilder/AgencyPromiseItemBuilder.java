/*
 * Builds agency promise items through the shared distribution item builder, adding only a way to
 * attach each item to an agency cycle promise.
 */
package gw.api.databuilder;

import gw.bc.producer.agencybill.entity.AgencyCyclePromise;
import gw.bc.producer.agencybill.entity.AgencyPromiseItem;

public class AgencyPromiseItemBuilder extends BaseDistItemBuilder<AgencyPromiseItem, AgencyPromiseItemBuilder> {
  public AgencyPromiseItemBuilder() {
    super(AgencyPromiseItem.TYPE.get());
  }

  public AgencyPromiseItemBuilder onAgencyPromise(AgencyCyclePromise agencyCyclePromise) {
    set(AgencyPromiseItem.ACTIVEDIST_PROP.get(), agencyCyclePromise);
    return this;
  }
}
