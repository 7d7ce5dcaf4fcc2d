// Stand-in for the billing platform: the ChargePattern entity, the kind of a charge.
package gw.bc.accounting.config.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ChargePattern extends KeyableBean {
  EntityIntrinsicTypeReference<ChargePattern> TYPE = new EntityIntrinsicTypeReference<>(ChargePattern.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGECODE_PROP = required("ChargeCode", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGENAME_PROP = required("ChargeName", String.class);

  String getChargeCode();

  void setChargeCode(String chargeCode);

  String getChargeName();

  void setChargeName(String chargeName);
}
