// Stand-in for the billing platform: a subrogation, which takes its amount out of the source
// account's unapplied fund.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.domain.accounting.WriteoffAndTransferExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Subrogation extends InCurrencySilo {
  EntityIntrinsicTypeReference<Subrogation> TYPE = new EntityIntrinsicTypeReference<>(Subrogation.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> SOURCEACCOUNT_PROP = link("SourceAccount", Account.class);

  default void doSubrogation() {
    WriteoffAndTransferExecutor.subrogate(this);
  }
}
