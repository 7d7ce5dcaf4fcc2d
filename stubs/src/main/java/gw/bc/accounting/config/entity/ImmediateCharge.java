// Stand-in for the billing platform: the ImmediateCharge entity, a charge pattern whose charges are
// billed at once.
package gw.bc.accounting.config.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.typekey.InvoiceTreatment;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ImmediateCharge extends ChargePattern {
  EntityIntrinsicTypeReference<ImmediateCharge> TYPE = new EntityIntrinsicTypeReference<>(ImmediateCharge.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICETREATMENT_PROP = column("InvoiceTreatment", InvoiceTreatment.class);
}
