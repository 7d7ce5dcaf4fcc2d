/*
 * Adds BaseDist settings to InCurrencySiloBuilder: a distributed date of today() and a link to a
 * BaseMoneyReceived. Each method returns self(), so calls chain on the concrete builder type B.
 */
package gw.api.databuilder;

import static gw.bc.payment.entity.BaseDist.DISTRIBUTEDDATE_PROP;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.payment.entity.BaseDist;
import gw.bc.payment.entity.BaseMoneyReceived;
import gw.entity.IEntityType;

public abstract class BaseDistBuilder<T extends BaseDist, B extends BaseDistBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {

  protected BaseDistBuilder(IEntityType type) {
    super(type);
  }

  public B withDistributedDateToday() {
    set(DISTRIBUTEDDATE_PROP.get(), today());

    return self();
  }

  public B withBaseMoneyReceived(final BaseMoneyReceived baseMoneyReceived) {
    // Set through a populator that calls setBaseMoneyReceived on the bean, not through a property
    // value.
    addPopulator(new BeanPopulator<BaseDist>() {
      @Override
      public void execute(BaseDist bean) {
        bean.setBaseMoneyReceived(baseMoneyReceived);
      }
    });
    return self();
  }
}
