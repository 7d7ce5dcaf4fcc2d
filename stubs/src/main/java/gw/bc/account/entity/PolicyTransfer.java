// Stand-in for the billing platform: a transfer of a policy's commission between producer codes.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.bc.account.typekey.CommissionTransferOption;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PolicyTransfer extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONTRANSFEROPTION_PROP = column("CommissionTransferOption", CommissionTransferOption.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SOURCEPRODUCERCODE_PROP = link("SourceProducerCode", ProducerCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESTINATIONPRODUCERCODE_PROP = link("DestinationProducerCode", ProducerCode.class);
}
