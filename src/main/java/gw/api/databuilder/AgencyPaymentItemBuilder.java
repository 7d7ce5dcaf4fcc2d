/*
 * Builds agency payment distribution items, starting them at zero gross and commission, linking
 * them to an agency cycle payment, and deriving their producer code from the invoice item.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.AgencyPaymentItem;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;

import java.math.BigDecimal;

public class AgencyPaymentItemBuilder extends BaseDistItemBuilder<AgencyPaymentItem, AgencyPaymentItemBuilder> {
  public AgencyPaymentItemBuilder() {
    super(AgencyPaymentItem.TYPE.get());
    //we should let the producer code be set by the invoice item
    commissionAmount(BigDecimal.ZERO);
    // Both amounts start at zero, so an item built without grossAmount or commissionAmount applies
    // nothing.
    grossAmount(BigDecimal.ZERO);
  }

  @Override
  public AgencyPaymentItemBuilder onInvoiceItem(InvoiceItem invoiceItem) {
    // The producer code is set from the invoice item's active primary commission receiver, so
    // callers need not set it separately.
    super.onInvoiceItem(invoiceItem);
    set(AgencyPaymentItem.PRODUCERCODE_PROP.get(), InternalMethods.asInvoiceItemInternal(invoiceItem).getActivePrimaryCommissionReceiver());
    return this;
  }

  public AgencyPaymentItemBuilder onAgencyPayment(AgencyCyclePayment agencyCyclePayment) {
    set(AgencyPaymentItem.ACTIVEDIST_PROP.get(), agencyCyclePayment);
    return this;
  }
}
