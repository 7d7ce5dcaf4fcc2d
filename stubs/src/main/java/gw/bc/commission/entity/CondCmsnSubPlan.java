// Stand-in for the billing platform: a conditional sub plan of a commission plan, for the
// policies that meet its conditions.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.bc.domain.commission.impl.CondCmsnSubPlanImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.commission.typekey.AssignedRiskRestriction;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Map;

public interface CondCmsnSubPlan extends CommissionSubPlan {
  EntityIntrinsicTypeReference<CondCmsnSubPlan> TYPE = new EntityIntrinsicTypeReference<>(CondCmsnSubPlan.class, CondCmsnSubPlanImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLEVALUATIONS_PROP = column("AllEvaluations", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLJURISDICTIONS_PROP = column("AllJurisdictions", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLLOBCODES_PROP = column("AllLOBCodes", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLSEGMENTS_PROP = column("AllSegments", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLTERMS_PROP = column("AllTerms", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLUWCOMPANIES_PROP = column("AllUWCompanies", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNEDRISK_PROP = column("AssignedRisk", AssignedRiskRestriction.class);
  /** Whether each evaluation, LOB code, segment, underwriting company or renewal term is selected. */
  EntityPropertyInfoReference<IEntityPropertyInfo> SELECTIONS_PROP = column("Selections", Map.class);
}
