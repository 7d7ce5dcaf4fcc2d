// Stand-in for the billing platform: a payment plan modifier whose overrides replace the plan's
// slicing settings for instructions of its type, or of every type where it names none.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.billinginstruction.typekey.BillingInstruction;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ChargeSlicingModifier extends PaymentPlanModifier {
  EntityIntrinsicTypeReference<ChargeSlicingModifier> TYPE = new EntityIntrinsicTypeReference<>(ChargeSlicingModifier.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLINGINSTRUCTIONTYPE_PROP = column("BillingInstructionType", BillingInstruction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGESLICINGOVERRIDES_PROP = link("ChargeSlicingOverrides", ChargeSlicingOverrides.class);

  ChargeSlicingOverrides getChargeSlicingOverrides();

  void setChargeSlicingOverrides(ChargeSlicingOverrides overrides);
}
