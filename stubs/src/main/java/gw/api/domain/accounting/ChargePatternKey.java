// Stand-in for the billing platform: the charge patterns the platform ships with, by code, each of
// its kind and owner. The first get() of a key adds its pattern to the store.
package gw.api.domain.accounting;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.config.entity.ImmediateCharge;
import gw.bc.accounting.config.entity.PassThroughCharge;
import gw.bc.accounting.config.entity.ProRataCharge;
import gw.pl.persistence.core.Bundle;

public class ChargePatternKey {
  public static final ChargePatternKey PREMIUM = new ChargePatternKey("Premium", ProRataCharge.TYPE, "PolicyPeriod");
  public static final ChargePatternKey TAXES = new ChargePatternKey("Taxes", PassThroughCharge.TYPE, "PolicyPeriod");
  public static final ChargePatternKey ACCOUNTLATEFEE = new ChargePatternKey("AccountLateFee", ImmediateCharge.TYPE, "Account");
  public static final ChargePatternKey PAYMENTREVERSALFEE =
      new ChargePatternKey("PaymentReversalFee", ImmediateCharge.TYPE, "Account");
  public static final ChargePatternKey POLICYREINSTATEMENTFEE =
      new ChargePatternKey("PolicyReinstatementFee", ImmediateCharge.TYPE, "PolicyPeriod");
  public static final ChargePatternKey COLLATERALFULFILMENT =
      new ChargePatternKey("CollateralFulfilment", ImmediateCharge.TYPE, "Collateral");
  public static final ChargePatternKey COLLATERALREQUIREMTNFULFILMENT =
      new ChargePatternKey("CollateralRequirementFulfilment", ImmediateCharge.TYPE, "CollateralRequirement");

  private final String _code;
  private final EntityIntrinsicTypeReference<? extends ChargePattern> _type;
  private final String _tAccountOwner;

  private ChargePatternKey(String code, EntityIntrinsicTypeReference<? extends ChargePattern> type, String tAccountOwner) {
    _code = code;
    _type = type;
    _tAccountOwner = tAccountOwner;
  }

  public synchronized ChargePattern get() {
    QueryImpl<ChargePattern> query = new QueryImpl<>(ChargePattern.TYPE.get());
    query.getPrimaryTableObject().getRestriction().compareEquals(ChargePattern.CHARGECODE_PROP.get(), _code, false);
    ChargePattern pattern = query.getProcessor().getFirstResult();
    if (pattern == null) {
      Bundle bundle = new Bundle();
      pattern = bundle.newBeanInstance(_type.get());
      pattern.setChargeCode(_code);
      pattern.setChargeName(_code);
      pattern.setTAccountOwnerPatternFromString(_tAccountOwner);
      bundle.commit();
    }
    return pattern;
  }
}
