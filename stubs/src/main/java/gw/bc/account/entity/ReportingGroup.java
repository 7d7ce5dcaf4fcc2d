// Stand-in for the billing platform: the ReportingGroup entity.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.LOBCode;
import gw.bc.account.typekey.UWCompany;
import gw.entity.IEntityPropertyInfo;
import gw.pl.geodata.zone.typekey.Jurisdiction;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ReportingGroup extends KeyableBean {
  EntityIntrinsicTypeReference<ReportingGroup> TYPE = new EntityIntrinsicTypeReference<>(ReportingGroup.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> JURISDICTION_PROP = column("Jurisdiction", Jurisdiction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCT_PROP = column("Product", LOBCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UWCOMPANY_PROP = column("UWCompany", UWCompany.class);
}
