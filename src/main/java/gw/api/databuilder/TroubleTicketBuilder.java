/*
 * Builds TroubleTicket entities for tests. Simple fields are recorded with set, and everything
 * that needs the ticket instance is registered as a populator that runs against the created bean.
 * Each onX call creates one TroubleTicketJoinEntity in the ticket's bundle that links it to an
 * account, producer, policy, period or transaction, so repeated calls add several links. Hold
 * methods add a hold type entry and also register a populator at order Integer.MAX_VALUE that
 * re-evaluates the hold. Assignment can be given directly, taken from the suggested assignees, or
 * looked up by username.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.api.assignment.Assignee;
import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.transaction.entity.Transaction;
import gw.bc.activity.entity.ActivityCoreExt;
import gw.bc.producer.entity.Producer;
import gw.bc.troubleticket.entity.Hold;
import gw.bc.troubleticket.entity.HoldTypeEntry;
import gw.bc.troubleticket.entity.TroubleTicket;
import gw.bc.troubleticket.entity.TroubleTicketJoinEntity;
import gw.bc.troubleticket.typekey.HoldType;
import gw.bc.troubleticket.typekey.TroubleTicketType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.activity.typekey.Priority;
import gw.pl.community.entity.Credential;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.AssignmentStatus;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.typelist.TypeKeyReference;

import java.util.Date;

public class TroubleTicketBuilder extends BCDataBuilder<TroubleTicket, TroubleTicketBuilder> {
  
  public TroubleTicketBuilder() {
    super(TroubleTicket.TYPE.get());
  }

  public TroubleTicketBuilder asTicketType(TroubleTicketType type){
    set(TroubleTicket.TICKETTYPE_PROP.get(), type);
    return this;
  }

  public TroubleTicketBuilder asTicketType(TypeKeyReference<TroubleTicketType> type) {
    // Resolves the typekey reference and then delegates to the plain typekey overload.
    return asTicketType(type.get());
  }

  public TroubleTicketBuilder withTitle(String title){
    set(TroubleTicket.TITLE_PROP.get(), title);
    return this;
  }

  public TroubleTicketBuilder withDetailsDescription(String desc) {
    set(TroubleTicket.DETAILEDDESCRIPTION_PROP.get(), desc);
    return this;
  }

  public TroubleTicketBuilder withCreateTime(Date time){
    set(TroubleTicket.CREATETIME_PROP.get(), time);
    return this;
  }

  public TroubleTicketBuilder onAccount(final Account account) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        // The join entity is created in the ticket's bundle, so the link is saved together with
        // the ticket.
        TroubleTicketJoinEntity joinEntity = BCEntities.create(TroubleTicketJoinEntity.TYPE, bean.getBundle());
        // The account setter is reached through the internal interface returned by
        // InternalMethods, not through the public entity.
        InternalMethods.asTroubleTicketJoinEntityInternal(joinEntity).setAccount(account);
        bean.addToTroubleTicketJoinEntities(joinEntity);
      }
    });
    return this;
  }

  public TroubleTicketBuilder onProducer(final Producer producer) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        TroubleTicketJoinEntity joinEntity = BCEntities.create(TroubleTicketJoinEntity.TYPE, bean.getBundle());
        InternalMethods.asTroubleTicketJoinEntityInternal(joinEntity).setProducer(producer);
        bean.addToTroubleTicketJoinEntities(joinEntity);
      }
    });
    return this;
  }

  /**
   * Adds two links, one to the period's account and one to its policy, and no link to the period
   * itself. The account and policy are read from the period at call time.
   */
  public TroubleTicketBuilder onAccountAndPolicyOf(PolicyPeriod policyPeriod) {
    onAccount(policyPeriod.getAccount());
    onPolicy(policyPeriod.getPolicy());
    return this;
  }
  
  public TroubleTicketBuilder onPolicyPeriod(final PolicyPeriod policyPeriod) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        TroubleTicketJoinEntity joinEntity = BCEntities.create(TroubleTicketJoinEntity.TYPE, bean.getBundle());
        InternalMethods.asTroubleTicketJoinEntityInternal(joinEntity).setPolicyPeriod(policyPeriod);
        bean.addToTroubleTicketJoinEntities(joinEntity);
      }
    });
    return this;
  }
  
  public TroubleTicketBuilder onPolicy(final Policy policy) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        TroubleTicketJoinEntity joinEntity = BCEntities.create(TroubleTicketJoinEntity.TYPE, bean.getBundle());
        InternalMethods.asTroubleTicketJoinEntityInternal(joinEntity).setPolicy(policy);
        bean.addToTroubleTicketJoinEntities(joinEntity);
      }
    });
    return this;
  } 
  
  public TroubleTicketBuilder onTransaction(final Transaction transaction) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        TroubleTicketJoinEntity joinEntity = BCEntities.create(TroubleTicketJoinEntity.TYPE, bean.getBundle());
        InternalMethods.asTroubleTicketJoinEntityInternal(joinEntity).setTransaction(transaction);
        bean.addToTroubleTicketJoinEntities(joinEntity);
      }
    });
    return this;
  }
  
  public TroubleTicketBuilder withHold(final HoldType type) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        // Each hold type becomes its own HoldTypeEntry in the ticket's bundle, added to the
        // ticket's hold.
        HoldTypeEntry holdTypeEntry = BCEntities.create(HoldTypeEntry.TYPE, bean.getBundle());
        InternalMethods.asHoldTypeEntryInternal(holdTypeEntry).setHoldType(type);
        bean.getHold().addToHoldTypes(holdTypeEntry);
      }
    });
    // Runs last so the hold is re-evaluated after all other populators
    addPopulator(Integer.MAX_VALUE, new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        Hold hold = bean.getHold();
        if (hold != null) {
          // Additions are checked before releases.
          hold.checkForHoldAdditions();
          hold.checkForHoldReleases();
        }
      }
    });
    return this;
  }
  
  public TroubleTicketBuilder withInvoiceSendingHold() {
    return withHold(HoldType.TC_INVOICESENDING.get());
  }

  public TroubleTicketBuilder withDelinquencyHold() {
    return withHold(HoldType.TC_DELINQUENCY.get());
  }
  
  public TroubleTicketBuilder withCommissionPaymentsHold() {
    return withHold(HoldType.TC_COMMISSIONPAYMENTS.get());
  }

  public TroubleTicketBuilder withCommissionPolicyEarnHold() {
    return withHold(HoldType.TC_COMMISSIONPOLICYEARN.get());
  }

  public TroubleTicketBuilder withDisbursementsHold() {
    return withHold(HoldType.TC_DISBURSEMENTS.get());
  }

  public TroubleTicketBuilder withPaymentdistributionHold() {
    return withHold(HoldType.TC_PAYMENTDISTRIBUTION.get());
  }

  public TroubleTicketBuilder withHoldReleaseDate(final HoldType type, final Date releaseDate) {
    // The release date is set on the ticket's hold for the given type when the ticket is built, so
    // the hold must exist by then.
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        bean.getHold().setReleaseDate(type, releaseDate);
      }
    });
    return this;
  }

  public TroubleTicketBuilder withActivity(ActivityCoreExt activity) {
    // The activity is appended to the ticket's ACTIVITIES array rather than replacing earlier
    // ones.
    addArrayElement(TroubleTicket.ACTIVITIES_PROP.get(), activity);
    return this;
  }

  public TroubleTicketBuilder withDefaultActivity() {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        // The default activity is created by ActivityBuilder in the ticket's bundle during build
        // and then handed to withActivity.
        withActivity(new ActivityBuilder().create(bean.getBundle()));
      }
    });
    return this;
  }

  public TroubleTicketBuilder assignTo(final Object assignee) {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        // The assignee is passed through as a plain Object, and the ticket's assignTo decides what
        // it accepts.
        bean.assignTo(assignee);
      }
    });
    return this;
  }

  public TroubleTicketBuilder assignToDefault() {
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        Assignee[] suggestedAssignees = bean.getSuggestedAssignees();
        // If there are no suggested assignees, the ticket is left unassigned. Otherwise the first
        // suggestion assigns the ticket to itself.
        if (suggestedAssignees.length > 0) {
          bean.getSuggestedAssignees()[0].assignToThis(bean);
        }
      }
    });
    return this;
  }

  public TroubleTicketBuilder withTroubleTicketNumber(String troubleTicketNumber) {
    set(TroubleTicket.TROUBLETICKETNUMBER_PROP.get(),  troubleTicketNumber);
    return this;
  }

  public TroubleTicketBuilder withAssignedUser(User user) {
    set(TroubleTicket.ASSIGNEDUSER_PROP.get(),  user);
    // A null user only clears the assigned user. Assignment status and group are set only for a
    // real user.
    if (user != null) {
      set(TroubleTicket.ASSIGNMENTSTATUS_PROP.get(),  AssignmentStatus.TC_ASSIGNED.get());
      set(TroubleTicket.ASSIGNEDGROUP_PROP.get(),  user.getGroupUsers()[0].getGroup());
    }
    return this;
  }

  public TroubleTicketBuilder withAssignedUser(String username) {
    // Runs a query right away, joining User to Credential and matching the username.
    final QueryImpl query = new QueryImpl(User.TYPE.get());
    query.getPrimaryTableObject().join((ILinkPropertyInfo) User.CREDENTIAL_PROP.get()).getRestriction()
        .compareEquals(Credential.USERNAME_PROP.get(), username, true);
    // getOnlyResult expects the username to identify a single user, and that user is passed on to
    // the User overload.
    final User user = (User) query.getProcessor().getOnlyResult();
    withAssignedUser(user);
    return this;
  }

  public TroubleTicketBuilder withPriority(Priority priority) {
    set(TroubleTicket.PRIORITY_PROP.get(), priority);
    return this;
  }

  public TroubleTicketBuilder onEntity(KeyableBean entity) {
    // A null entity adds no link and returns the builder unchanged.
    if (entity == null) {
      return this;
    }

    if (entity instanceof Account) {
      return onAccount((Account) entity);
    }

    if (entity instanceof Policy) {
      return onPolicy((Policy) entity);
    }

    if (entity instanceof PolicyPeriod) {
      return onPolicyPeriod((PolicyPeriod) entity);
    }

    if (entity instanceof Producer) {
      return onProducer((Producer) entity);
    }

    // Any other type, including Transaction even though onTransaction exists, is rejected with
    // IllegalArgumentException naming the class.
    throw new IllegalArgumentException("A trouble ticket can be created from an Account, PolicyPeriod, or Producer However an " +
    "object of this type was passed: " + entity.getClass().getName());
  }

  public TroubleTicketBuilder closedOn(Date closedOnDate) {
    set(TroubleTicket.CLOSEDATE_PROP.get(), closedOnDate);
    // Besides recording the close date, the ticket's close() is called when it is built.
    addPopulator(new BeanPopulator<TroubleTicket>() {
      @Override
      public void execute(TroubleTicket bean) {
        bean.close();
      }
    });
    return this;
  }
  
  public TroubleTicketBuilder withEscalationDate(Date escalationDate) {
    set(TroubleTicket.ESCALATIONDATE_PROP.get(), escalationDate);
    return this;
  }
  
  public TroubleTicketBuilder escalated() {
    set(TroubleTicket.ESCALATED_PROP.get(), true);
    return this;
  }

  public TroubleTicketBuilder notEscalated() {
    set(TroubleTicket.ESCALATED_PROP.get(), false);
    return this;
  }

}
