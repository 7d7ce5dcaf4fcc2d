/*
 * Builds a CollateralDisbursement whose constructor presets an amount of 100, a due date of now,
 * an automatic reason and the default recipient. Calling onCollateral links the disbursement to a
 * collateral and to that collateral's account's default payment instrument.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.Collateral;
import gw.bc.disbursement.entity.CollateralDisbursement;
import gw.bc.disbursement.typekey.Reason;

import java.math.BigDecimal;

public class CollateralDisbursementBuilder
    extends DisbursementBuilder<CollateralDisbursement, CollateralDisbursementBuilder> {

  public CollateralDisbursementBuilder() {
    super(CollateralDisbursement.TYPE.get());
    // These defaults are applied first, so later with* calls made by the caller record their own
    // values on top of them.
    withAmount(new BigDecimal("100"));
    withDueDate(DateTimeUtil.getNow());
    withReason(Reason.TC_AUTOMATIC.get());
    withDefaultRecipient();
  }

  /**
   * The collateral is dereferenced at call time to read its account's default payment instrument,
   * so a null collateral or one with no account fails here and not at create time.
   */
  public CollateralDisbursementBuilder onCollateral(Collateral collateral) {
    set(CollateralDisbursement.COLLATERAL_PROP.get(), collateral);
    set(CollateralDisbursement.PAYMENTINSTRUMENT_PROP.get(), collateral.getAccount().getDefaultPaymentInstrument());
    return this;
  }

}
