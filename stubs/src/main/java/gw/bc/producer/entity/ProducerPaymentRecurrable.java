// Stand-in for the billing platform: the schedule of a producer's commission payments.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.system.typekey.Periodicity;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface ProducerPaymentRecurrable extends KeyableBean {
  EntityIntrinsicTypeReference<ProducerPaymentRecurrable> TYPE = new EntityIntrinsicTypeReference<>(ProducerPaymentRecurrable.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODICITY_PROP = column("Periodicity", Periodicity.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYOFMONTH_PROP = column("DayOfMonth", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NEXTDATE_PROP = column("NextDate", Date.class);

  void setPeriodicity(Periodicity periodicity);

  void setDayOfMonth(int dayOfMonth);

  void setNextDate(Date nextDate);
}
