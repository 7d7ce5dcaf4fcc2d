// Stand-in for the billing platform: an authorization event of a write-off.
package gw.bc.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.Writeoff;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface WriteoffAuthEvent extends KeyableBean {
  EntityIntrinsicTypeReference<WriteoffAuthEvent> TYPE = new EntityIntrinsicTypeReference<>(WriteoffAuthEvent.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WRITEOFF_PROP = link("Writeoff", Writeoff.class);
}
