// Stand-in for the billing platform: the implementation view of a producer code.
package com.elnovio.bc.domain.producer.impl;

import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;

public interface ProducerCodeImpl extends ProducerCode {
  void setProducer(Producer producer);
}
