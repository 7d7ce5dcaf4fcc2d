/*
 * Serves as the base for message builders whose entity type comes from the subclass. It sets the
 * destination id, event name and creation time, each as a populator keyed by its property, and
 * returns self() so that chains keep the subclass type.
 */
package gw.api.databuilder;

import gw.entity.IEntityType;
import gw.pl.messaging.entity.Message;

import java.util.Date;

/**
 * The base of the message builders.
 */
public class MessageBuilderBase<T extends Message, U extends MessageBuilderBase<T, U>> extends DataBuilder<T, U> {
  public MessageBuilderBase(IEntityType type) {
    super(type);
  }

  public U withDestinationId(int destinationId) {
    set(Message.DESTINATIONID_PROP.get(), destinationId);
    return self();
  }

  public U withEventName(String eventName) {
    set(Message.EVENTNAME_PROP.get(), eventName);
    return self();
  }

  public U withCreationTime(Date creationTime) {
    set(Message.CREATIONTIME_PROP.get(), creationTime);
    return self();
  }
}
