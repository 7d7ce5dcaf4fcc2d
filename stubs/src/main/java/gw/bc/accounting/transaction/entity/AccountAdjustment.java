// Stand-in for the billing platform: a transaction adjusting an account.
package gw.bc.accounting.transaction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface AccountAdjustment extends Transaction {
  EntityIntrinsicTypeReference<AccountAdjustment> TYPE = new EntityIntrinsicTypeReference<>(AccountAdjustment.class);
}
