// Stand-in for the billing platform: an event in the history of an entity, the base of the history
// kinds.
package gw.bc.history.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import gw.bc.history.typekey.HistoryEventType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface HistoryCoreExt extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTDATE_PROP = column("EventDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTTYPE_PROP = column("EventType", HistoryEventType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REFNUMBER_PROP = column("RefNumber", String.class);
}
