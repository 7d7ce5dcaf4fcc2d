// Stand-in for the billing platform: one payment of a multi-payment entry, for an account, policy,
// producer or invoice, or into suspense.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.Invoice;
import gw.bc.payment.typekey.MultiPaymentType;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface PaymentEntry extends KeyableBean {
  EntityIntrinsicTypeReference<PaymentEntry> TYPE = new EntityIntrinsicTypeReference<>(PaymentEntry.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICE_PROP = link("Invoice", Invoice.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTDATE_PROP = column("PaymentDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REFNUMBER_PROP = column("RefNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUSPENSEPAYMENT_PROP = column("SuspensePayment", MultiPaymentType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYNUMBER_PROP = column("PolicyNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTNUMBER_PROP = column("AccountNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NEWMULTIPAYMENT_PROP = link("NewMultiPayment", NewMultiPayment.class);

  void setProducer(Producer producer);

  void setPolicyNumber(String policyNumber);

  void setAccountNumber(String accountNumber);

  void setPaymentInstrument(PaymentInstrument paymentInstrument);
}
