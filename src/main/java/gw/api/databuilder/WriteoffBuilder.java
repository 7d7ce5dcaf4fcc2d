/*
 * Holds the builder methods that all writeoff builders share: the T-account container, the reason
 * and the amount. Subclasses supply the concrete entity type through the constructor. Each method
 * records a property with set and returns the builder as the subclass type B, so chains keep the
 * subclass's own methods.
 */
package gw.api.databuilder;

import gw.bc.accounting.entity.TAccountContainer;
import gw.bc.accounting.entity.Writeoff;
import gw.bc.accounting.typekey.WriteoffReason;
import gw.entity.IEntityType;
import gw.pl.currency.MonetaryAmount;

public abstract class WriteoffBuilder<T extends Writeoff, B extends WriteoffBuilder<T, B>> extends InCurrencySiloBuilder<T, B> {
  
  public WriteoffBuilder(IEntityType type) {
    super(type);
  }
  
  public B onTAccountContainer(TAccountContainer tAccountContainer) {
    set(Writeoff.TACCOUNTCONTAINER_PROP.get(), tAccountContainer);
    // The unchecked cast relies on every subclass declaring itself as B.
    return (B) this;
  }

  public B withReason(WriteoffReason reason) {
    set(Writeoff.REASON_PROP.get(), reason);
    return (B) this;
  }
  
  public B withAmount(MonetaryAmount amount) {
    set(Writeoff.AMOUNT_PROP.get(), amount);
    return (B) this;
  }
}
