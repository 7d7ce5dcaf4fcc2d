// Stand-in for the billing platform: the implementation view of a non-receivable distribution item.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.payment.entity.BaseNonReceivableDistItem;

import java.util.Date;

public interface BaseNonReceivableDistItemImpl extends BaseNonReceivableDistItem {
  void setExecutedDate(Date date);
}
