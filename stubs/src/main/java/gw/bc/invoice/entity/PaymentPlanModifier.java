// Stand-in for the billing platform: a change a billing instruction makes to how its payment plan
// splits the charges.
package gw.bc.invoice.entity;

import gw.pl.persistence.core.entity.KeyableBean;

public interface PaymentPlanModifier extends KeyableBean {
}
