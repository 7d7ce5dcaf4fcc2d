// Stand-in for the billing platform: one billing cycle of an agency bill producer, closed by its
// statement invoice.
package gw.bc.producer.agencybill.entity;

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
  EntityPropertyInfoReference<IEntityPropertyInfo> STATEMENTINVOICE_PROP = link("StatementInvoice", StatementInvoice.class);

  Producer getProducer();

  StatementInvoice getStatementInvoice();

  /** The cycle and its statement point at each other, one to one. */
  default void setStatementInvoice(StatementInvoice statementInvoice) {
    setFieldValue(STATEMENTINVOICE_PROP.get(), statementInvoice);
    statementInvoice.setFieldValue(StatementInvoice.AGENCYBILLCYCLE_PROP.get(), this);
  }
}
