// Stand-in for the billing platform: a transfer of money from one unapplied fund (an account's, or a
// producer's) to another.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.domain.accounting.WriteoffAndTransferExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.transaction.entity.TransferTransaction;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface FundsTransfer extends InCurrencySilo {
  EntityIntrinsicTypeReference<FundsTransfer> TYPE = new EntityIntrinsicTypeReference<>(FundsTransfer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSFERDATE_PROP = column("TransferDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SOURCEUNAPPLIED_PROP = link("SourceUnapplied", UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TARGETUNAPPLIED_PROP = link("TargetUnapplied", UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SOURCEPRODUCER_PROP = link("SourceProducer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TARGETPRODUCER_PROP = link("TargetProducer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSFERTRANSACTION_PROP = link("TransferTransaction", TransferTransaction.class);

  UnappliedFund getSourceUnapplied();

  UnappliedFund getTargetUnapplied();

  default void createTransfer() {
    WriteoffAndTransferExecutor.createTransfer(this);
  }
}
