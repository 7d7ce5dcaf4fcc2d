// Stand-in for the billing platform: what a trouble ticket does, in its plainest form: it is
// assigned to a user or a group, and its hold's types are in force from when they are added until
// their release date has come.
package com.elnovio.bc.domain.troubleticket;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.assignment.Assignee;
import gw.bc.troubleticket.entity.Hold;
import gw.bc.troubleticket.entity.HoldTypeEntry;
import gw.bc.troubleticket.entity.TroubleTicket;
import gw.bc.troubleticket.typekey.HoldType;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.GroupUser;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.AssignmentStatus;

import java.util.Date;

public class TroubleTicketService {
  public static void close(TroubleTicket ticket) {
    if (ticket.getFieldValue(TroubleTicket.CLOSEDATE_PROP.get()) == null) {
      ticket.setFieldValue(TroubleTicket.CLOSEDATE_PROP.get(), DateTimeUtil.getTodaysDate());
    }
  }

  public static Hold holdOf(TroubleTicket ticket) {
    Hold hold = (Hold) ticket.getFieldValue(TroubleTicket.HOLD_PROP.get());
    if (hold == null) {
      hold = BCEntities.create(Hold.TYPE, ticket.getBundle());
      hold.setFieldValue(Hold.TROUBLETICKET_PROP.get(), ticket);
      ticket.setFieldValue(TroubleTicket.HOLD_PROP.get(), hold);
    }
    return hold;
  }

  public static void assign(TroubleTicket ticket, Object assignee) {
    if (assignee instanceof User) {
      GroupUser[] groups = ((User) assignee).getGroupUsers();
      ticket.setFieldValue(TroubleTicket.ASSIGNEDUSER_PROP.get(), assignee);
      if (groups.length > 0) {
        ticket.setFieldValue(TroubleTicket.ASSIGNEDGROUP_PROP.get(), groups[0].getGroup());
      }
    } else if (assignee instanceof Group) {
      ticket.setFieldValue(TroubleTicket.ASSIGNEDUSER_PROP.get(), null);
      ticket.setFieldValue(TroubleTicket.ASSIGNEDGROUP_PROP.get(), assignee);
    } else {
      throw new IllegalArgumentException("A trouble ticket is assigned to a user or a group, not to " + assignee);
    }
    ticket.setFieldValue(TroubleTicket.ASSIGNMENTSTATUS_PROP.get(), AssignmentStatus.TC_ASSIGNED.get());
  }

  public static Assignee[] suggestedAssignees(TroubleTicket ticket) {
    Group group = (Group) ticket.getFieldValue(TroubleTicket.ASSIGNEDGROUP_PROP.get());
    GroupUser[] members = group == null ? new GroupUser[0] : group.getUsers();
    Assignee[] users = new Assignee[members.length];
    for (int i = 0; i < members.length; i++) {
      users[i] = members[i].getUser();
    }
    return users;
  }

  public static void checkForHoldAdditions(Hold hold) {
    for (HoldTypeEntry entry : hold.getHoldTypes()) {
      if (!entry.isActive() && !isReleaseDue(entry)) {
        entry.setActive(true);
      }
    }
  }

  public static void checkForHoldReleases(Hold hold) {
    for (HoldTypeEntry entry : hold.getHoldTypes()) {
      if (entry.isActive() && isReleaseDue(entry)) {
        entry.setActive(false);
      }
    }
  }

  private static boolean isReleaseDue(HoldTypeEntry entry) {
    return entry.getReleaseDate() != null && !entry.getReleaseDate().after(DateTimeUtil.getNow());
  }

  public static void setReleaseDate(Hold hold, HoldType type, Date releaseDate) {
    for (HoldTypeEntry entry : hold.getHoldTypes()) {
      if (entry.getHoldType() == type) {
        entry.setReleaseDate(releaseDate);
      }
    }
  }
}
