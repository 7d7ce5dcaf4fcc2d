package gw.api.databuilder;

import com.elnovio.bc.util.Dates;

import gw.bc.fundstracking.entity.FundsSourceTracker;
import gw.bc.fundstracking.typekey.FundsSourceType;

import java.math.BigDecimal;

/**
 * A builder for {@link FundsSourceTracker}s.
 */
@SuppressWarnings("unused")
public class FundsSourceTrackerBuilder extends FundsTrackerBuilder<FundsSourceTracker, FundsSourceTrackerBuilder> {

  public FundsSourceTrackerBuilder() {
    super(FundsSourceTracker.TYPE.get());
    // provide some non-zero defaults so that they don't have to be set every time in the tests
    withTrackableSourceType(FundsSourceType.TC_DIRECTBILLMONEYRCVD.get());
    // An ID of 0 points at no particular trackable. Tests that need a real trackable override it.
    withTrackableID(0);
    withTotalAmount(new BigDecimal("100"));
    withEventDate(Dates.todayAtMidnight());
  }

  public FundsSourceTrackerBuilder withTrackableSourceType(FundsSourceType trackableSourceType) {
    set(FundsSourceTracker.TRACKABLESOURCETYPE_PROP.get(), trackableSourceType);
    return this;
  }

  /**
   * This is the same type as the constructor default, so it restores that type after a
   * withTrackableSourceType call.
   */
  public FundsSourceTrackerBuilder asDirectBillMoneyReceived() {
    withTrackableSourceType(FundsSourceType.TC_DIRECTBILLMONEYRCVD.get());
    return this;
  }

}
