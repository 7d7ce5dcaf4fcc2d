// Stand-in for the billing platform: a user or group that work can be assigned to.
package gw.api.assignment;

import gw.bc.troubleticket.entity.TroubleTicket;

public interface Assignee {
  default void assignToThis(TroubleTicket troubleTicket) {
    troubleTicket.assignTo(this);
  }
}
