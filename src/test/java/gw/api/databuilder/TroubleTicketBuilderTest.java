/*
 * Builds trouble tickets and checks that each onX call adds a join entity for the named account,
 * period or producer. It also checks that hold calls add hold types whose activity depends on a
 * release date, and that assignment to a group picks a user of that group by default.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.bc.util.BCEntities;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.producer.entity.Producer;
import gw.bc.troubleticket.entity.HoldTypeEntry;
import gw.bc.troubleticket.entity.TroubleTicket;
import gw.bc.troubleticket.entity.TroubleTicketJoinEntity;
import gw.bc.troubleticket.typekey.HoldType;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.GroupUser;
import gw.pl.community.entity.User;

import org.junit.Test;

public class TroubleTicketBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void ticketOnAnAccountAPeriodAndAProducerHoldsItsTypesUntilTheirRelease() {
    PolicyPeriod period = new IssuanceBuilder().create();
    Producer producer = new ProducerBuilder().create();
    // One join each is expected, in the order of the onAccount, onPolicyPeriod and onProducer
    // calls.
    TroubleTicket ticket = new TroubleTicketBuilder().onAccount(period.getAccount()).onPolicyPeriod(period).onProducer(producer)
        .withInvoiceSendingHold().withDelinquencyHold().withHoldReleaseDate(HoldType.TC_DELINQUENCY.get(), JAN1_2006).create();

    TroubleTicketJoinEntity[] joins = (TroubleTicketJoinEntity[]) ticket.getFieldValue(TroubleTicket.TROUBLETICKETJOINENTITIES_PROP.get());
    assertEquals(3, joins.length);
    assertSame(period.getAccount(), joins[0].getFieldValue(TroubleTicketJoinEntity.ACCOUNT_PROP.get()));
    assertSame(period, joins[1].getFieldValue(TroubleTicketJoinEntity.POLICYPERIOD_PROP.get()));
    assertSame(producer, joins[2].getFieldValue(TroubleTicketJoinEntity.PRODUCER_PROP.get()));

    // Hold types are expected in the order added. Delinquency, given a release date from the
    // constants, is expected inactive, while invoice sending, given none, stays active.
    HoldTypeEntry[] entries = ticket.getHold().getHoldTypes();
    assertEquals(2, entries.length);
    assertSame(HoldType.TC_INVOICESENDING.get(), entries[0].getHoldType());
    assertTrue(entries[0].isActive());
    assertSame(HoldType.TC_DELINQUENCY.get(), entries[1].getHoldType());
    assertFalse(entries[1].isActive());
  }

  @Test
  public void ticketAssignedToAGroupGoesByDefaultToItsFirstUser() {
    User user = new UserBuilder().create();
    Group group = new GroupBuilder().create();
    // The membership is made by hand in the group's bundle and left uncommitted, so the group has
    // exactly one user for assignToDefault to choose.
    GroupUser member = BCEntities.create(GroupUser.TYPE, group.getBundle());
    member.setFieldValue(GroupUser.USER_PROP.get(), user);
    member.setFieldValue(GroupUser.GROUP_PROP.get(), group);

    TroubleTicket ticket = new TroubleTicketBuilder().assignTo(group).assignToDefault().create();
    assertSame(user, ticket.getFieldValue(TroubleTicket.ASSIGNEDUSER_PROP.get()));
    assertSame(group, ticket.getFieldValue(TroubleTicket.ASSIGNEDGROUP_PROP.get()));
    // With no group assigned, assignToDefault is expected to leave the assigned user empty.
    assertNull(new TroubleTicketBuilder().assignToDefault().create().getFieldValue(TroubleTicket.ASSIGNEDUSER_PROP.get()));
  }
}
