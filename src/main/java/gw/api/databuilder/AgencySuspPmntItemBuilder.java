/*
 * Builds agency suspense payment items, relying entirely on the shared suspense distribution item
 * builder.
 */
package gw.api.databuilder;

import gw.bc.producer.agencybill.entity.AgencySuspPmntItem;

public class AgencySuspPmntItemBuilder extends BaseSuspDistItemBuilder<AgencySuspPmntItem, AgencySuspPmntItemBuilder> {
  public AgencySuspPmntItemBuilder() {
    super(AgencySuspPmntItem.TYPE.get());
  }
}
