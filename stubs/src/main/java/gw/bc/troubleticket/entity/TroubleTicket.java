// Stand-in for the billing platform: a trouble ticket on accounts, policies or producers, with the
// hold it places and the user or group it is assigned to.
package gw.bc.troubleticket.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.troubleticket.TroubleTicketService;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.assignment.Assignee;
import gw.bc.activity.entity.ActivityCoreExt;
import gw.bc.troubleticket.typekey.TroubleTicketType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.activity.typekey.Priority;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.AssignmentStatus;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface TroubleTicket extends KeyableBean {
  EntityIntrinsicTypeReference<TroubleTicket> TYPE = new EntityIntrinsicTypeReference<>(TroubleTicket.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TROUBLETICKETNUMBER_PROP = column("TroubleTicketNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TICKETTYPE_PROP = column("TicketType", TroubleTicketType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TITLE_PROP = column("Title", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DETAILEDDESCRIPTION_PROP = column("DetailedDescription", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRIORITY_PROP = column("Priority", Priority.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CLOSEDATE_PROP = column("CloseDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ESCALATED_PROP = column("Escalated", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ESCALATIONDATE_PROP = column("EscalationDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNEDUSER_PROP = link("AssignedUser", User.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNEDGROUP_PROP = link("AssignedGroup", Group.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNMENTSTATUS_PROP = column("AssignmentStatus", AssignmentStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLD_PROP = link("Hold", Hold.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACTIVITIES_PROP = array("Activities", ActivityCoreExt.class, null);
  EntityPropertyInfoReference<IEntityPropertyInfo> TROUBLETICKETJOINENTITIES_PROP =
      array("TroubleTicketJoinEntities", TroubleTicketJoinEntity.class, "TroubleTicket");

  void addToActivities(ActivityCoreExt activity);

  void addToTroubleTicketJoinEntities(TroubleTicketJoinEntity joinEntity);

  /** The ticket's hold, made with the ticket. */
  default Hold getHold() {
    return TroubleTicketService.holdOf(this);
  }

  /** Assigns the ticket to a user (and the user's first group) or to a group. */
  default void assignTo(Object assignee) {
    TroubleTicketService.assign(this, assignee);
  }

  /** The users of the ticket's group. */
  default Assignee[] getSuggestedAssignees() {
    return TroubleTicketService.suggestedAssignees(this);
  }

  /** Closes the ticket today, unless a close date is already set. */
  default void close() {
    TroubleTicketService.close(this);
  }
}
