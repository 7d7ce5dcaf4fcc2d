// Stand-in for the billing platform: the default sub plan of a commission plan, used where no
// conditional sub plan applies.
package gw.bc.commission.entity;

import com.elnovio.bc.domain.commission.impl.DefaultCmsnSubPlanImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface DefaultCmsnSubPlan extends CommissionSubPlan {
  EntityIntrinsicTypeReference<DefaultCmsnSubPlan> TYPE = new EntityIntrinsicTypeReference<>(DefaultCmsnSubPlan.class, DefaultCmsnSubPlanImpl.class);
}
