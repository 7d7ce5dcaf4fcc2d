// Stand-in for the billing platform: the implementation view of an agency payment item.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.payment.entity.AgencyPaymentItem;

public interface AgencyPaymentItemImpl extends AgencyPaymentItem, BaseDistItemImpl {
}
