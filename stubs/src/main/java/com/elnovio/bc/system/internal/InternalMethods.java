// Stand-in for the billing platform: the internal views of the billing entities. Each is the
// entity itself, whose interface holds the internal members.
package com.elnovio.bc.system.internal;

import gw.bc.producer.entity.ProducerContact;

public class InternalMethods {
  public static ProducerContact asProducerContactInternal(ProducerContact producerContact) {
    return producerContact;
  }
}
