// Stand-in for the billing platform: an agency bill payment of no money, which distributes what a
// producer already holds.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.domain.payment.impl.AgencyBillMoneyRcvdImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.AgencyBillMoneyRcvd;

public interface ZeroDollarAMR extends AgencyBillMoneyRcvd {
  EntityIntrinsicTypeReference<ZeroDollarAMR> TYPE = new EntityIntrinsicTypeReference<>(ZeroDollarAMR.class, AgencyBillMoneyRcvdImpl.class);
}
