// Stand-in for the billing platform: a disbursement that pays back a suspense payment.
package gw.bc.disbursement.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.disbursement.DisbursementExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.SuspensePayment;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface SuspenseDisbursement extends Disbursement {
  EntityIntrinsicTypeReference<SuspenseDisbursement> TYPE = new EntityIntrinsicTypeReference<>(SuspenseDisbursement.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUSPENSEPAYMENT_PROP = link("SuspensePayment", SuspensePayment.class);

  SuspensePayment getSuspensePayment();

  @Override
  default void makeDisbursement() {
    DisbursementExecutor.makeDisbursement(this);
  }
}
