// Stand-in for the billing platform: a disbursement out of an account's collateral cash.
package gw.bc.disbursement.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.disbursement.DisbursementExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Collateral;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface CollateralDisbursement extends Disbursement {
  EntityIntrinsicTypeReference<CollateralDisbursement> TYPE = new EntityIntrinsicTypeReference<>(CollateralDisbursement.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COLLATERAL_PROP = link("Collateral", Collateral.class);

  Collateral getCollateral();

  @Override
  default void makeDisbursement() {
    DisbursementExecutor.makeDisbursement(this);
  }
}
