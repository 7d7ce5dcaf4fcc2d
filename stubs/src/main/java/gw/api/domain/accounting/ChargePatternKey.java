// Stand-in for the billing platform: the charge patterns the platform ships with, by code. The
// first get() of a key adds its pattern to the store.
package gw.api.domain.accounting;

import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.bc.accounting.config.entity.ChargePattern;
import gw.pl.persistence.core.Bundle;

public class ChargePatternKey {
  public static final ChargePatternKey PREMIUM = new ChargePatternKey("Premium");
  public static final ChargePatternKey TAXES = new ChargePatternKey("Taxes");
  public static final ChargePatternKey ACCOUNTLATEFEE = new ChargePatternKey("AccountLateFee");
  public static final ChargePatternKey PAYMENTREVERSALFEE = new ChargePatternKey("PaymentReversalFee");
  public static final ChargePatternKey POLICYREINSTATEMENTFEE = new ChargePatternKey("PolicyReinstatementFee");
  public static final ChargePatternKey COLLATERALFULFILMENT = new ChargePatternKey("CollateralFulfilment");
  public static final ChargePatternKey COLLATERALREQUIREMTNFULFILMENT = new ChargePatternKey("CollateralRequirementFulfilment");

  private final String _code;

  private ChargePatternKey(String code) {
    _code = code;
  }

  public synchronized ChargePattern get() {
    QueryImpl<ChargePattern> query = new QueryImpl<>(ChargePattern.TYPE.get());
    query.getPrimaryTableObject().getRestriction().compareEquals(ChargePattern.CHARGECODE_PROP.get(), _code, false);
    ChargePattern pattern = query.getProcessor().getFirstResult();
    if (pattern == null) {
      Bundle bundle = new Bundle();
      pattern = bundle.newBeanInstance(ChargePattern.TYPE.get());
      pattern.setChargeCode(_code);
      pattern.setChargeName(_code);
      bundle.commit();
    }
    return pattern;
  }
}
