// Stand-in for the billing platform: the implementation view of a direct bill payment item.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.payment.entity.DirectBillPaymentItem;

import java.util.Date;

public interface DirectBillPaymentItemImpl extends DirectBillPaymentItem {
  void setExecutedDate(Date date);
}
