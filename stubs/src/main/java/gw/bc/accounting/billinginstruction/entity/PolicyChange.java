// Stand-in for the billing platform: a change to an existing policy period.
package gw.bc.accounting.billinginstruction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface PolicyChange extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<PolicyChange> TYPE = new EntityIntrinsicTypeReference<>(PolicyChange.class);
}
