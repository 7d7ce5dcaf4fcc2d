// Stand-in for the billing platform: the AgencyBillPlan entity, how a producer is billed.
package gw.bc.producer.agencybill.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.plan.entity.Plan;
import gw.bc.system.typekey.DayOfMonthLogic;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.workflow.typekey.Workflow;

public interface AgencyBillPlan extends Plan, InCurrencySilo {
  EntityIntrinsicTypeReference<AgencyBillPlan> TYPE = new EntityIntrinsicTypeReference<>(AgencyBillPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WORKFLOWPLAN_PROP = column("WorkflowPlan", Workflow.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NETTHRESHOLDFORSUPPRESSINGSTMT_PROP = money("NetThresholdForSuppressingStmt");
  EntityPropertyInfoReference<IEntityPropertyInfo> CLEARCOMMISIONTHRESHOLD_PROP = money("ClearCommisionThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> CLEARGROSSTHRESHOLD_PROP = money("ClearGrossThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERWRITEOFFTHRESHOLD_PROP = money("ProducerWriteoffThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> CYCLECLOSEDAYOFMONTHLOGIC_PROP = column("CycleCloseDayOfMonthLogic", DayOfMonthLogic.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CYCLECLOSEDAYOFMONTH_PROP = column("CycleCloseDayOfMonth", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTTERMSINDAYS_PROP = column("PaymentTermsInDays", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PROMISEDUEINDAYS_PROP = column("PromiseDueInDays", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSAFTERCYCLECLOSETOSENDSTMNT_PROP = column("DaysAfterCycleCloseToSendStmnt", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSUNTILPROMISEREMINDERSENT_PROP = column("DaysUntilPromiseReminderSent", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSUNTILFIRSTDUNNINGSENT_PROP = column("DaysUntilFirstDunningSent", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSUNTILSECONDDUNNINGSENT_PROP = column("DaysUntilSecondDunningSent", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXCEPTIONFORPASTDUESTATEMENT_PROP = column("ExceptionForPastDueStatement", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATEMENTSENTAFTERCYCLECLOSE_PROP = column("StatementSentAfterCycleClose", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATEMENTSWITHLOWNETSUPPRESSED_PROP = column("StatementsWithLowNetSuppressed", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REMINDERSENTIFPROMISENOTRCVD_PROP = column("ReminderSentIfPromiseNotRcvd", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXCEPTIONIFPROMISENOTRECEIVED_PROP = column("ExceptionIfPromiseNotReceived", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PROMISEEXCEPTIONSSENT_PROP = column("PromiseExceptionsSent", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTEXCEPTIONSSENT_PROP = column("PaymentExceptionsSent", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AUTOPROCESSWHENPAYMENTMATCHES_PROP = column("AutoProcessWhenPaymentMatches", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FIRSTDUNNINGSENTIFNOTPAID_PROP = column("FirstDunningSentIfNotPaid", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SECONDDUNNINGSENTIFNOTPAID_PROP = column("SecondDunningSentIfNotPaid", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LOWCOMMISSIONCLEARED_PROP = column("LowCommissionCleared", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LOWGROSSCLEARED_PROP = column("LowGrossCleared", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREATEOFFSETSONBILLEDINVOICES_PROP = column("CreateOffsetsOnBilledInvoices", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PMNTSCHDCHNGOFFSETSONBILLED_PROP = column("PmntSchdChngOffsetsOnBilled", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SNAPSHOTNONPASTDUEITEMS_PROP = column("SnapshotNonPastDueItems", Boolean.class);
}
