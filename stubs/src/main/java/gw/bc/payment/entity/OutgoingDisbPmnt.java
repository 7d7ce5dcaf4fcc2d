// Stand-in for the billing platform: the outgoing payment that pays a disbursement.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.disbursement.entity.Disbursement;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface OutgoingDisbPmnt extends OutgoingPayment {
  EntityIntrinsicTypeReference<OutgoingDisbPmnt> TYPE = new EntityIntrinsicTypeReference<>(OutgoingDisbPmnt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DISBURSEMENT_PROP = link("Disbursement", Disbursement.class);
}
