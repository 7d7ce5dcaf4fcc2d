// Stand-in for the billing platform: the TAccountOwnerPattern entity, the kind of entity whose
// T-accounts a charge pattern's charges are booked on.
package gw.bc.accounting.config.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface TAccountOwnerPattern extends KeyableBean {
  EntityIntrinsicTypeReference<TAccountOwnerPattern> TYPE = new EntityIntrinsicTypeReference<>(TAccountOwnerPattern.class);
  /** The name of the owner's entity type. */
  EntityPropertyInfoReference<IEntityPropertyInfo> TACCOUNTOWNER_PROP = required("TAccountOwner", String.class);

  void setTAccountOwner(String tAccountOwner);

  default IEntityType getTAccountOwnerType() {
    return TypeSystem.getByFullName("entity." + getFieldValue(TACCOUNTOWNER_PROP.get()));
  }
}
