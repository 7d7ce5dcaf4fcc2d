// Stand-in for the billing platform: what starting and running a delinquency process does, in its
// plainest form. Starting makes the process's events from its plan reason and queues its workflow;
// the workflow completes the automatic events whose target date has come, then waits for the next.
package com.elnovio.bc.domain.delinquency;

import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessEventImpl;
import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessImpl;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.pl.system.workflow.engine.monitor.WorkflowDistributedWorkQueue;

import gw.api.util.DateUtil;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.DelinquencyPlanEvent;
import gw.bc.delinquency.entity.DelinquencyPlanReason;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.delinquency.entity.DelinquencyProcessEvent;
import gw.bc.delinquency.entity.PolicyDlnqProcess;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.delinquency.typekey.DelinquencyTriggerBasis;
import gw.entity.IEntityPropertyInfo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class DelinquencyProcessService {
  private static final Comparator<Integer> NULLS_LAST = Comparator.nullsLast(Comparator.naturalOrder());

  public static DelinquencyPlan planOf(DelinquencyProcess process) {
    if (process instanceof PolicyDlnqProcess && ((PolicyDlnqProcess) process).getPolicyPeriod() != null) {
      Object plan = ((PolicyDlnqProcess) process).getPolicyPeriod().getFieldValue(PolicyPeriod.POLICYPERIODDELINQUENCYPLAN_PROP.get());
      if (plan != null) {
        return (DelinquencyPlan) plan;
      }
    }
    return process.getAccount() == null ? null : process.getAccount().getDelinquencyPlan();
  }

  public static DelinquencyPlanEvent[] orderedEvents(DelinquencyPlan plan, DelinquencyReason reason) {
    for (DelinquencyPlanReason planReason : plan.getDelinquencyPlanReasons()) {
      if (planReason.getDelinquencyReason() == reason) {
        DelinquencyPlanEvent[] events = planReason.getPlanEvents();
        Arrays.sort(events, Comparator.comparing(DelinquencyPlanEvent::getOffsetDays, NULLS_LAST)
            .thenComparing(DelinquencyPlanEvent::getRelativeOrder, NULLS_LAST));
        return events;
      }
    }
    return new DelinquencyPlanEvent[0];
  }

  /** Copies the plan event's fields, which have the same names on a process event. */
  public static void copyPlanEvent(DelinquencyPlanEvent planEvent, DelinquencyProcessEvent event) {
    for (IEntityPropertyInfo property : Arrays.asList(DelinquencyProcessEvent.EVENTNAME_PROP.get(), DelinquencyProcessEvent.AUTOMATIC_PROP.get(),
        DelinquencyProcessEvent.OFFSETDAYS_PROP.get(), DelinquencyProcessEvent.RELATIVEORDER_PROP.get(), DelinquencyProcessEvent.TRIGGERBASIS_PROP.get())) {
      event.setFieldValue(property, planEvent.getFieldValue(property));
    }
  }

  public static void initProcessEvents(DelinquencyProcessImpl process, DelinquencyReason reason) {
    DelinquencyPlan plan = process.getDelinquencyPlan();
    if (plan == null) {
      return;
    }
    for (DelinquencyPlanEvent planEvent : plan.getOrderedEvents(reason)) {
      DelinquencyProcessEventImpl event = BCEntities.createWithSameCurrencyAs(DelinquencyProcessEvent.TYPE, process);
      event.initFromPlanEvent(planEvent);
      process.addToProcessEvents(event);
    }
  }

  /** Starts today; the inception date, where none is given, is today too. */
  public static void start(DelinquencyProcessImpl process, DelinquencyReason reason) {
    Date today = DateTimeUtil.getTodaysDate();
    process.setReason(reason);
    process.setFieldValue(DelinquencyProcess.STARTDATE_PROP.get(), today);
    if (process.getFieldValue(DelinquencyProcess.INCEPTIONDATE_PROP.get()) == null) {
      process.setInceptionDate(today);
    }
    process.initProcessEvents(reason);
    WorkflowDistributedWorkQueue.schedule(today, () -> advance(process));
  }

  /** The workflow's step: completes the due automatic events, and waits for the next target date. */
  static void advance(DelinquencyProcess process) {
    Date now = DateTimeUtil.getNow();
    Date next = null;
    for (DelinquencyProcessEvent event : process.getProcessEvents()) {
      Date target = event.getTargetDate();
      if (event.getCompletionTime() != null || !event.isAutomatic() || target == null) {
        continue;
      }
      if (target.after(now)) {
        next = next == null || target.before(next) ? target : next;
      } else {
        event.flagCompleted();
      }
    }
    if (next != null) {
      WorkflowDistributedWorkQueue.schedule(next, () -> advance(process));
    }
  }

  public static Date targetDate(DelinquencyProcessEvent event) {
    Date target = (Date) event.getFieldValue(DelinquencyProcessEvent.TARGETDATE_PROP.get());
    DelinquencyProcess process = event.getDelinquencyProcess();
    if (target != null || process == null || event.getOffsetDays() == null
        || event.getTriggerBasis() != DelinquencyTriggerBasis.TC_INCEPTION.get()) {
      return target;
    }
    Date inception = (Date) process.getFieldValue(DelinquencyProcess.INCEPTIONDATE_PROP.get());
    inception = inception != null ? inception : (Date) process.getFieldValue(DelinquencyProcess.STARTDATE_PROP.get());
    if (inception == null) {
      return null;
    }
    return DateUtil.addDays(inception, event.getOffsetDays());
  }

  public static void complete(DelinquencyProcessEvent event) {
    if (event.getCompletionTime() == null) {
      ((DelinquencyProcessEventImpl) event).setCompletionTime(DateTimeUtil.getNow());
    }
    ((DelinquencyProcessEventImpl) event).flagCurrent();
  }
}
