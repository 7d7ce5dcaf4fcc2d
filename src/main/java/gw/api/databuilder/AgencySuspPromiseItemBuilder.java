/*
 * Builds agency suspense promise items; this class adds no setters of its own beyond the shared
 * suspense builder.
 */
package gw.api.databuilder;

import gw.bc.producer.agencybill.entity.AgencySuspPromiseItem;

public class AgencySuspPromiseItemBuilder extends BaseSuspDistItemBuilder<AgencySuspPromiseItem, AgencySuspPromiseItemBuilder> {
  public AgencySuspPromiseItemBuilder() {
    super(AgencySuspPromiseItem.TYPE.get());
  }
}
