/*
 * Sets the received date and reporting group of BaseMoneyReceived test entities. The date
 * overloads accept a java.util.Date, a Joda DateTime converted with toDate, or the current time,
 * and all of them end in one property set. The reporting group is applied through populators on
 * the bean.
 */
package gw.api.databuilder;

import static gw.bc.payment.entity.BaseMoneyReceived.RECEIVEDDATE_PROP;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.payment.entity.BaseMoneyReceived;
import gw.entity.IEntityType;

import java.util.Date;

import org.joda.time.DateTime;

public class BaseMoneyReceivedBuilder<T extends BaseMoneyReceived, B extends BaseMoneyReceivedBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {

  protected BaseMoneyReceivedBuilder(IEntityType type) {
    super(type);
  }

  public B withReceivedDateToday() {
    return withReceivedDate(DateTimeUtil.getNow());
  }

  public B withReceivedDate(Date receivedDate) {
    set(RECEIVEDDATE_PROP.get(), receivedDate);
    return self();
  }

  public B withReceivedDate(DateTime receivedDate) {
    return withReceivedDate(receivedDate.toDate());
  }


  public B withReportingGroup(final ReportingGroup reportingGroup) {
    addPopulator(new BeanPopulator<T>() {
      @Override
      public void execute(T bean) {
        bean.setReportingGroup(reportingGroup);
      }
    });
    return self();
  }

  public B withReportingGroup(final ReportingGroupBuilder reportingGroupBuilder) {
    // Calls the nested builder inside the populator with the bean's bundle, so the reporting group
    // is created in the same bundle as the bean each time the populator runs.
    addPopulator(new BeanPopulator<T>() {
      @Override
      public void execute(T bean) {
        bean.setReportingGroup(reportingGroupBuilder.create(bean.getBundle()));
      }
    });
    return self();
  }
}
