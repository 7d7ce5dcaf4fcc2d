// Stand-in for the billing platform: the internal view of an agency bill cycle, with the orders of
// cycles by their statement's date, newest first or oldest first.
package com.elnovio.bc.domain.producer.agencybill.impl;

import gw.bc.invoice.entity.Invoice;
import gw.bc.producer.agencybill.entity.AgencyBillCycle;

import java.util.Comparator;

public interface AgencyBillCycleInternal extends AgencyBillCycle {
  Comparator<AgencyBillCycle> STATEMENTDATE_OLDEST_TO_NEWEST = Comparator.comparing(AgencyBillCycle::getStatementInvoice,
      Comparator.comparing(Invoice::getEventDate));
  Comparator<AgencyBillCycle> STATEMENTDATE = STATEMENTDATE_OLDEST_TO_NEWEST.reversed();
}
