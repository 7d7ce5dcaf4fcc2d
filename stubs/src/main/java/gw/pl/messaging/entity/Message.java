// Stand-in for the billing platform: a message for an external system, sent to a destination.
package gw.pl.messaging.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.messaging.entity.MessageCoreExt;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Message extends KeyableBean {
  EntityIntrinsicTypeReference<Message> TYPE = new EntityIntrinsicTypeReference<>(Message.class, MessageCoreExt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESTINATIONID_PROP = column("DestinationID", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTNAME_PROP = column("EventName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREATIONTIME_PROP = column("CreationTime", Date.class);
}
