// Stand-in for the billing platform: a payment to a producer, the base of the producer payment
// kinds.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.bc.account.entity.ReportingGroup;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.payment.entity.OutgoingProducerPmnt;
import gw.bc.producer.typekey.ProducerPaymentStatus;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerPayment extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OUTGOINGPAYMENT_PROP = link("OutgoingPayment", OutgoingProducerPmnt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = column("Status", ProducerPaymentStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REPORTINGGROUP_PROP = link("ReportingGroup", ReportingGroup.class);

  Producer getProducer();

  void setReportingGroup(ReportingGroup reportingGroup);
}
