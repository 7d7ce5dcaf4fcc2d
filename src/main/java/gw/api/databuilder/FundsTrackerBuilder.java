package gw.api.databuilder;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.fundstracking.entity.FundsTracker;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * A base builder for {@link FundsTracker}s, such as FundsSourceTrackers and FundsUseTrackers.
 *  @param <T>    The entity type being built
 * @param <B>    The builder class to return for builder methods (needs to refer back to itself for subtypes)
 */
@SuppressWarnings("unused")
public abstract class FundsTrackerBuilder<T extends FundsTracker,
                                            B extends InCurrencySiloBuilder<T, B>> extends InCurrencySiloBuilder<T, B> {

  /**
   * The type must be the entity type matching T, since the context creates the bean from it.
   */
  protected FundsTrackerBuilder(IEntityType type) {
    super(type);
  }

  public B withEventDate(DateTime eventDate) {
    // toDate keeps the same instant. A null DateTime throws here rather than clearing the date.
    return withEventDate(eventDate.toDate());
  }

  public B withEventDate(Date eventDate) {
    set(FundsTracker.EVENTDATE_PROP.get(), eventDate);
    return self();
  }

  public B withTotalAmount(MonetaryAmount totalAmount) {
    set(FundsTracker.TOTALAMOUNT_PROP.get(), totalAmount);
    return self();

  }

  /**
   * This is populated against the built entity, so the amount takes that entity's currency. The
   * subclass constructors use it for their defaults.
   */
  @SuppressWarnings("UnusedMethod")
  protected B withTotalAmount(BigDecimal totalAmount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) FundsTracker.TOTALAMOUNT_PROP.get(), totalAmount);
    return self();
  }

  /**
   * The ID is a primitive long, so this method cannot clear it to null.
   */
  public B withTrackableID(long trackableID) {
    set(FundsTracker.TRACKABLEID_PROP.get(), trackableID);
    return self();
  }

  public B onUnappliedFund(UnappliedFund unappliedFund) {
    set(FundsTracker.UNAPPLIEDFUND_PROP.get(), unappliedFund);
    return self();
  }

  /**
   * Sets the amountAllotted in denormalised form.
   */
  public B withAmountAllotted(MonetaryAmount allottedAmount) {
    set(FundsTracker.AMOUNTALLOTTEDDENORM_PROP.get(), allottedAmount);
    // Only the denormalised property is written here.
    return self();
  }

  /**
   * Marks the trackable of the given FundsTracker as pre-dating funds tracking.
   */
  public B withTrackablePredatingFundsTracking() {
    set(FundsTracker.TRACKABLEPREDATESFUNDSTRACKING_PROP.get(), true);
    return self();
  }
}
