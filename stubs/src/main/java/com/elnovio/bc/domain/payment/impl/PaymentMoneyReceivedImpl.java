// Stand-in for the billing platform: the implementation view of a money received.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.payment.entity.PaymentMoneyReceived;

import java.util.Date;

public interface PaymentMoneyReceivedImpl extends PaymentMoneyReceived {
  void setAppliedDate(Date date);
}
