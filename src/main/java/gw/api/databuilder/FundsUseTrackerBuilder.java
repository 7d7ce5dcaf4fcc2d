package gw.api.databuilder;

import com.elnovio.bc.util.Dates;

import gw.bc.fundstracking.entity.FundsUseTracker;
import gw.bc.fundstracking.typekey.FundsUseType;

import java.math.BigDecimal;

/**
 * A builder for {@link FundsUseTracker}s.
 */
@SuppressWarnings("unused")
public class FundsUseTrackerBuilder extends FundsTrackerBuilder<FundsUseTracker, FundsUseTrackerBuilder> {

  public FundsUseTrackerBuilder() {
    super(FundsUseTracker.TYPE.get());
    // provide some non-zero defaults so that they don't have to be set every time in the tests
    asDisbursement();
    withTrackableID(0);
    // The amount of 100 is wrapped in the built entity's currency when the bean is populated.
    withTotalAmount(new BigDecimal("100"));
    withEventDate(Dates.todayAtMidnight());
  }


  public FundsUseTrackerBuilder withTrackableUseType(FundsUseType trackableUseType) {
    set(FundsUseTracker.TRACKABLEUSETYPE_PROP.get(), trackableUseType);
    return this;
  }

  public FundsUseTrackerBuilder asDisbursement() {
    return withTrackableUseType(FundsUseType.TC_DISBURSEMENT.get());
  }

  /**
   * This replaces the disbursement default set in the constructor.
   */
  public FundsUseTrackerBuilder asNegativeWriteoff() {
    return withTrackableUseType(FundsUseType.TC_NEGATIVEWRITEOFF.get());
  }
}
