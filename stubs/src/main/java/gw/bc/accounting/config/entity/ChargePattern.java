// Stand-in for the billing platform: the ChargePattern entity, the kind of a charge.
package gw.bc.accounting.config.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.system.dependency.BCDependencies;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.config.typekey.ChargePriority;
import gw.bc.accounting.typekey.ChargeCategory;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ChargePattern extends KeyableBean {
  EntityIntrinsicTypeReference<ChargePattern> TYPE = new EntityIntrinsicTypeReference<>(ChargePattern.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGECODE_PROP = required("ChargeCode", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGENAME_PROP = required("ChargeName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CATEGORY_PROP = column("Category", ChargeCategory.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRIORITY_PROP = column("Priority", ChargePriority.class);

  String getChargeCode();

  void setChargeCode(String chargeCode);

  String getChargeName();

  default String getDisplayName() {
    return getChargeName();
  }

  /** Whether the pattern's charges recapture money from an unapplied fund. */
  boolean isRecapture();

  void setChargeName(String chargeName);

  TAccountOwnerPattern getTAccountOwnerPattern();

  void setTAccountOwnerPattern(TAccountOwnerPattern pattern);

  /** Sets the owner pattern of the owner type of that name, such as "PolicyPeriod". */
  default void setTAccountOwnerPatternFromString(String ownerTypeName) {
    setTAccountOwnerPattern(BCDependencies.accounting().config().getTAccountService().getTAccountOwnerPattern(ownerTypeName));
  }
}
