// Stand-in for the billing platform: an amount of collateral an account is required to hold.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.CollateralRequirementType;
import gw.bc.account.typekey.ComplianceStatus;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.TAccountOwner;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface CollateralRequirement extends InCurrencySilo, TAccountOwner {
  EntityIntrinsicTypeReference<CollateralRequirement> TYPE = new EntityIntrinsicTypeReference<>(CollateralRequirement.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REQUIREMENTNAME_PROP = column("RequirementName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EFFECTIVEDATE_PROP = column("EffectiveDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXPIRATIONDATE_PROP = column("ExpirationDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COLLATERAL_PROP = link("Collateral", Collateral.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICY_PROP = link("Policy", Policy.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REQUIRED_PROP = money("Required");
  EntityPropertyInfoReference<IEntityPropertyInfo> REQUIREMENTTYPE_PROP = column("RequirementType", CollateralRequirementType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREATECHARGE_PROP = column("CreateCharge", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMPLIANCE_PROP = column("Compliance", ComplianceStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SEGREGATED_PROP = column("Segregated", Boolean.class);

  Collateral getCollateral();

  void setRequired(MonetaryAmount required);

  void setRequirementType(CollateralRequirementType requirementType);

  void setCreateCharge(Boolean createCharge);

  void setCompliance(ComplianceStatus compliance);

  void setSegregated(boolean segregated);

  @Override
  default Account getDefaultPayer() {
    return getCollateral() == null ? null : getCollateral().getAccount();
  }
}
