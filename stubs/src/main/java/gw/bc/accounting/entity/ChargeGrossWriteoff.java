// Stand-in for the billing platform: a write-off of the gross amount of charges of one pattern.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.config.entity.ChargePattern;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ChargeGrossWriteoff extends Writeoff {
  EntityIntrinsicTypeReference<ChargeGrossWriteoff> TYPE = new EntityIntrinsicTypeReference<>(ChargeGrossWriteoff.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEPATTERN_PROP = link("ChargePattern", ChargePattern.class);
}
