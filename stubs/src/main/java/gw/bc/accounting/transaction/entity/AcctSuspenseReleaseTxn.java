// Stand-in for the billing platform: the release of an account's suspense money.
package gw.bc.accounting.transaction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface AcctSuspenseReleaseTxn extends BaseSuspenseTxn {
  EntityIntrinsicTypeReference<AcctSuspenseReleaseTxn> TYPE = new EntityIntrinsicTypeReference<>(AcctSuspenseReleaseTxn.class);
}
