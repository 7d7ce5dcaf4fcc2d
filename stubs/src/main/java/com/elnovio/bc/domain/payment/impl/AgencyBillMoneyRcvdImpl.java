// Stand-in for the billing platform: the implementation view of agency bill money received.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.payment.entity.AgencyBillMoneyRcvd;

public interface AgencyBillMoneyRcvdImpl extends AgencyBillMoneyRcvd {
}
