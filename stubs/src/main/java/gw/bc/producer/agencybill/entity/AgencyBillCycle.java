// Stand-in for the billing platform: one billing cycle of an agency bill producer, closed by its
// statement invoice.
package gw.bc.producer.agencybill.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AgencyBillCycle extends InCurrencySilo {
  EntityIntrinsicTypeReference<AgencyBillCycle> TYPE = new EntityIntrinsicTypeReference<>(AgencyBillCycle.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  /** The statement that links to the cycle, as the one side of a one-to-one foreign key. */
  EntityPropertyInfoReference<IEntityPropertyInfo> STATEMENTINVOICES_PROP = array("StatementInvoices", StatementInvoice.class, "AgencyBillCycle");

  Producer getProducer();

  default StatementInvoice getStatementInvoice() {
    StatementInvoice[] statements = (StatementInvoice[]) getFieldValue(STATEMENTINVOICES_PROP.get());
    return statements.length == 0 ? null : statements[0];
  }

  default void setStatementInvoice(StatementInvoice statementInvoice) {
    statementInvoice.setFieldValue(StatementInvoice.AGENCYBILLCYCLE_PROP.get(), this);
  }
}
