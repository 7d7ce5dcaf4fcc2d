// Stand-in for the billing platform: a direct bill payment of no money, which distributes what an
// account already holds.
package gw.bc.payment.entity;

import com.elnovio.bc.domain.payment.impl.PaymentMoneyReceivedImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface ZeroDollarDMR extends DirectBillMoneyRcvd {
  EntityIntrinsicTypeReference<ZeroDollarDMR> TYPE = new EntityIntrinsicTypeReference<>(ZeroDollarDMR.class, PaymentMoneyReceivedImpl.class);
}
