// Stand-in for the billing platform: the billing server's extension of the Message entity, the
// view every message bean has.
package gw.bc.messaging.entity;

import gw.pl.messaging.entity.Message;

public interface MessageCoreExt extends Message {
}
