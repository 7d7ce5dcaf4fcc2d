// Stand-in for the billing platform: a bonus percentage of commission once a policy's premium
// reaches the threshold.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface PremiumIncentive extends PolicyBasedIncentive {
  EntityIntrinsicTypeReference<PremiumIncentive> TYPE = new EntityIntrinsicTypeReference<>(PremiumIncentive.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> THRESHOLD_PROP = money("Threshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> BONUSPERCENTAGE_PROP = column("BonusPercentage", BigDecimal.class);
}
