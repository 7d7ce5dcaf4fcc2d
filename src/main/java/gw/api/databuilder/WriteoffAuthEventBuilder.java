/*
 * Builds WriteoffAuthEvent entities whose only configurable field is the writeoff they refer to.
 */
package gw.api.databuilder;

import gw.bc.accounting.entity.Writeoff;
import gw.bc.community.entity.WriteoffAuthEvent;

public class WriteoffAuthEventBuilder extends BCDataBuilder<WriteoffAuthEvent, WriteoffAuthEventBuilder> {
  public WriteoffAuthEventBuilder() {
    super(WriteoffAuthEvent.TYPE.get());
  }

  public WriteoffAuthEventBuilder onWriteoff(Writeoff writeoff) {
    set(WriteoffAuthEvent.WRITEOFF_PROP.get(), writeoff);
    return this;
  }

}
