// Stand-in for the billing platform: a transaction of the ledger.
package gw.bc.accounting.transaction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;

public interface Transaction extends InCurrencySilo {
  EntityIntrinsicTypeReference<Transaction> TYPE = new EntityIntrinsicTypeReference<>(Transaction.class);
}
