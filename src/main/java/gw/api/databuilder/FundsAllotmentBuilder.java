package gw.api.databuilder;

import gw.bc.fundstracking.entity.FundsAllotment;
import gw.bc.fundstracking.entity.FundsSourceTracker;
import gw.bc.fundstracking.entity.FundsUseTracker;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

/**
 * A builder for {@link FundsAllotment}s.
 */
@SuppressWarnings("unused")
public class FundsAllotmentBuilder extends InCurrencySiloBuilder<FundsAllotment, FundsAllotmentBuilder> {

  /** Creates a normal FundsAllotment. */
  public FundsAllotmentBuilder() {
    // The default amount goes through the BigDecimal overload, so the amount takes the built
    // entity's currency rather than a fixed one.
    super(FundsAllotment.TYPE.get());
    // provide some non-zero defaults so that they don't have to be set every time in the tests
    withAllottedAmount(new BigDecimal("100"));
  }

  /**
   * Creates a FundsAllotment for the given tracker, for the specified amount.
   *
   * @param fundsSourceTracker  the source for this funds allotment, i.e. the money we are allocating from
   * @param fundsUseTracker     the use that we are allotting to
   * @param amountAllotted      the amount that we are allocating from the fundsSourceTracker to the fundsUseTracker
   */
  public FundsAllotmentBuilder(FundsSourceTracker fundsSourceTracker,
                               FundsUseTracker fundsUseTracker,
                               MonetaryAmount amountAllotted) {
    super(FundsAllotment.TYPE.get());
    withFundsSource(fundsSourceTracker);
    withFundsUse(fundsUseTracker);
    // The amount is set as given, with its own currency. The default constructor instead wraps its
    // amount in the entity's currency.
    withAllottedAmount(amountAllotted);
  }

  public FundsAllotmentBuilder withFundsSource(FundsSourceTracker fundsSourceTracker) {
    set(FundsAllotment.FUNDSSOURCETRACKER_PROP.get(), fundsSourceTracker);
    return this;
  }

  public FundsAllotmentBuilder withFundsUse(FundsUseTracker fundsUseTracker) {
    set(FundsAllotment.FUNDSUSETRACKER_PROP.get(), fundsUseTracker);
    return this;
  }

  public FundsAllotmentBuilder withAllottedAmount(MonetaryAmount amountAllotted) {
    set(FundsAllotment.AMOUNTALLOTTED_PROP.get(), amountAllotted);
    return this;
  }

  /**
   * The amount is wrapped when the bean is populated. For example, 100 becomes 100 in the currency
   * the entity was created in.
   */
  @SuppressWarnings("UnusedMethod")
  private FundsAllotmentBuilder withAllottedAmount(BigDecimal amountAllotted) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) FundsAllotment.AMOUNTALLOTTED_PROP.get(), amountAllotted);
    return this;
  }
}
