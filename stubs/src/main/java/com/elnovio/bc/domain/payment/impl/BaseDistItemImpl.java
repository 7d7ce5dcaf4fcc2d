// Stand-in for the billing platform: the implementation view of a distribution item.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.payment.entity.BaseDistItem;

import java.util.Date;

public interface BaseDistItemImpl extends BaseDistItem {
  void setExecutedDate(Date date);
}
