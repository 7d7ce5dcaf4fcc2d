// Stand-in for the billing platform: a policy transfer of one producer role of a policy period.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PolTransferByRole extends PolicyTransfer {
  EntityIntrinsicTypeReference<PolTransferByRole> TYPE = new EntityIntrinsicTypeReference<>(PolTransferByRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLETOTRANSFER_PROP = column("RoleToTransfer", PolicyRole.class);
}
