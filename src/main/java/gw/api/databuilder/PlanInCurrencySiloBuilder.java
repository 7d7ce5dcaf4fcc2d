/*
 * Shared fluent setters for builders of plans that live in a currency silo, writing name,
 * description, dates and the in-use flag onto the Plan properties. The unchecked casts return this
 * as B, which holds only when B is the concrete subclass being built.
 */
package gw.api.databuilder;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.plan.entity.Plan;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;

import java.util.Date;

public abstract class PlanInCurrencySiloBuilder<T extends Plan & InCurrencySilo, B extends InCurrencySiloBuilder<T,B>> extends InCurrencySiloBuilder<T,B> {

  protected PlanInCurrencySiloBuilder(IEntityType type) {
    super(type);
  }

  public B withLocalizedName( String name, String languageCode ) {
    withLocalizedProperty((IColumnPropertyInfo) Plan.NAME_PROP.get(), languageCode, name);
    return (B) this;
  }

  public B withLocalizedDescription( String description, String languageCode ) {
    withLocalizedProperty((IColumnPropertyInfo) Plan.DESCRIPTION_PROP.get(), languageCode, description);
    return (B) this;
  }

  /**
   * Sets the base name and also copies it to every language, whereas withDescription touches only
   * the base value.
   */
  public B withName( String name ) {
    set(Plan.NAME_PROP.get(), name);
    setForAllLanguages(Plan.NAME_PROP.get(), name);
    return (B) this;
  }

  public B withDescription( String description ) {
    set(Plan.DESCRIPTION_PROP.get(), description);
    return (B) this;
  }

  public B withEffectiveDate( Date effectiveDate ) {
    set(Plan.EFFECTIVEDATE_PROP.get(), effectiveDate);
    return (B) this;
  }

  public B withExpirationDate( Date expirationDate ) {
    set(Plan.EXPIRATIONDATE_PROP.get(), expirationDate);
    return (B) this;
  }

  public B asInUse() {
    set(Plan.INUSE_PROP.get(), true);
    return (B) this;
  }
}
