// Stand-in for the billing platform: a billing instruction that adds charges to a segregated collateral requirement.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.CollateralRequirement;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface SegregatedCollReqBI extends CollateralBI {
  EntityIntrinsicTypeReference<SegregatedCollReqBI> TYPE = new EntityIntrinsicTypeReference<>(SegregatedCollReqBI.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SEGREGATEDCOLLREQ_PROP = link("SegregatedCollReq", CollateralRequirement.class);
}
