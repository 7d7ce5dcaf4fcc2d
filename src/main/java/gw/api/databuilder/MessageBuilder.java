/*
 * Builds messages with defaults for destination id, the event name "event", and a creation time
 * taken when the builder is constructed.
 */
package gw.api.databuilder;

import gw.api.util.DateUtil;
import gw.bc.messaging.entity.MessageCoreExt;
import gw.pl.messaging.entity.Message;

public class MessageBuilder extends MessageBuilderBase<MessageCoreExt, MessageBuilder> {
  public MessageBuilder() {
    super(Message.TYPE.get());
    withDestinationId(65);
    withEventName("event");
    withCreationTime(DateUtil.currentDate());
  }
}
