/*
 * Builds StatementInvoice beans that default to PLANNED status, with event and due dates set to
 * today. onNewAgencyBillCycle() defers its work to a populator. That populator creates a producer,
 * an agency bill cycle and an invoice stream in the invoice's bundle and currency, then links the
 * invoice to both the cycle and the stream.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.entity.Producer;

/**
 * Builder for a StatementInvoice
 */
public class StatementInvoiceBuilder extends AbstractInvoiceBuilder<StatementInvoice, StatementInvoiceBuilder> {

  /**
   * These defaults are set before any caller override, so the with-methods chained afterward
   * replace them.
   */
  public StatementInvoiceBuilder() {
    super(StatementInvoice.TYPE.get());
    withEventDate(today());
    withDueDate(today());
    withStatus(InvoiceStatus.TC_PLANNED.get());
  }

  public StatementInvoiceBuilder onAgencyBillCycle(AgencyBillCycle agencyBillCycle) {
    set(StatementInvoice.AGENCYBILLCYCLE_PROP.get(), agencyBillCycle);
    return this;
  }

  public StatementInvoiceBuilder onNewAgencyBillCycle() {
    addPopulator(new BeanPopulator<StatementInvoice>() {
      @Override
      public void execute(StatementInvoice statementInvoice) {
        // The producer is created in the invoice's bundle with its currency, so all four objects
        // share one bundle and currency.
        Producer producer = new ProducerBuilder()
          .withCurrency(statementInvoice.getCurrency())
          .withDefaultAgencyBillPlan()
          .withDefaultProducerCodeAndCommissionPlan()
          .create(statementInvoice.getBundle());

        AgencyBillCycle cycle = new AgencyBillCycleBuilder()
          .withCurrency(statementInvoice.getCurrency())
          .onProducer(producer)
          .create(statementInvoice.getBundle());
        // Links the cycle back to this invoice, while the stream step below adds the invoice to
        // the producer's stream.
        cycle.setStatementInvoice(statementInvoice);

        InvoiceStream invoiceStream = InvoiceStreamBuilder.forProducer(producer)
          .withCurrency(statementInvoice.getCurrency())
          .create(statementInvoice.getBundle());

        InternalMethods.asInvoiceStreamInternal(invoiceStream).addToInvoices(statementInvoice);
      }
    });

    return this;
  }


  /**
   * This overload builds the cycle at call time with createWithNullsAllowed and takes the currency
   * from the given producer, not from the invoice. It then stores the cycle through
   * onAgencyBillCycle.
   */
  public StatementInvoiceBuilder onNewAgencyBillCycle(Producer producer) {
    AgencyBillCycle newAgencyBillCycle = new AgencyBillCycleBuilder()
      .withCurrency(producer.getCurrency())
      .onProducer(producer)
      .createWithNullsAllowed();

    return onAgencyBillCycle(newAgencyBillCycle);
  }


}
