// Stand-in for the billing platform: a charge pattern on which a sub plan pays commission.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.commission.impl.CommissionableChargeItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.config.entity.ChargePattern;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface CommissionableChargeItem extends KeyableBean {
  EntityIntrinsicTypeReference<CommissionableChargeItem> TYPE = new EntityIntrinsicTypeReference<>(CommissionableChargeItem.class, CommissionableChargeItemImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEPATTERN_PROP = link("ChargePattern", ChargePattern.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONSUBPLAN_PROP = link("CommissionSubPlan", CommissionSubPlan.class);

  void setChargePattern(ChargePattern chargePattern);
}
