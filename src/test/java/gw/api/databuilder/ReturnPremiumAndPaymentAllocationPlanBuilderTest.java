/*
 * Checks two plan builders. use70Configuration fills the return premium plan's handling schemes,
 * and the payment allocation plan builder's ordering and distribution calls replace, extend or
 * clear lists. Collections are copied into lists so that equality compares their contents in
 * order.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elnovio.bc.domain.invoice.impl.ReturnPremiumPlanImpl;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.bc.account.entity.PaymentAllocationPlan;
import gw.bc.account.typekey.DistributionFilterType;
import gw.bc.billing.typekey.InvoiceItemOrderingType;
import gw.bc.invoice.entity.ReturnPremiumHandlingScheme;
import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.bc.invoice.typekey.ReturnPremiumAllocateTiming;
import gw.bc.invoice.typekey.ReturnPremiumHandlingCondition;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReturnPremiumAndPaymentAllocationPlanBuilderTest {

  @Test
  public void handlingSchemesAreFilledInPlace() {
    ReturnPremiumPlan plan = new ReturnPremiumPlanBuilder().use70Configuration().create();
    // The implementation view gives access to a plan's scheme by its handling condition.
    ReturnPremiumPlanImpl internal = InternalMethods.asReturnPremiumPlanInternal(plan);
    ReturnPremiumHandlingScheme other = internal.getHandlingSchemeFor(ReturnPremiumHandlingCondition.TC_OTHER.get());
    ReturnPremiumHandlingScheme cancellation = internal.getHandlingSchemeFor(ReturnPremiumHandlingCondition.TC_CANCELLATION.get());

    // One scheme is expected for each initial prioritized condition; only the scheme for the other
    // condition gets a bill timing, while cancellation's stays unset.
    assertEquals(ReturnPremiumPlanImpl.getInitialPrioritizedHandlingConditions().length, plan.getHandlingSchemes().length);
    assertSame(ReturnPremiumAllocateTiming.TC_BILL.get(), other.getFieldValue(ReturnPremiumHandlingScheme.ALLOCATETIMING_PROP.get()));
    assertSame(plan, other.getFieldValue(ReturnPremiumHandlingScheme.RETURNPREMIUMPLAN_PROP.get()));
    assertNull(cancellation.getFieldValue(ReturnPremiumHandlingScheme.ALLOCATETIMING_PROP.get()));
  }

  @Test
  public void filtersAndOrderingsAreAddedAndRemoved() {
    InvoiceItemOrderingType eventDate = InvoiceItemOrderingType.getTypeKey("EventDate");
    InvoiceItemOrderingType dueDate = InvoiceItemOrderingType.getTypeKey("DueDate");
    // The first call sets DueDate then EventDate, and the second replaces that with EventDate
    // alone. The additional call then appends DueDate, giving EventDate, DueDate. The
    // up-to-next-invoice call sets the next planned invoice filter.
    PaymentAllocationPlan plan = new PaymentAllocationPlanBuilder().withInvoiceItemOrderings(dueDate, eventDate)
        .withInvoiceItemOrderings(eventDate).withAdditionalInvoiceItemOrderings(dueDate)
        .withDistributionUpToNextInvoice().create();
    assertEquals(Arrays.asList(eventDate, dueDate), new ArrayList<>(plan.getInvoiceItemOrderings()));
    assertEquals(List.of(DistributionFilterType.TC_NEXTPLANNEDINVOICE.get()), new ArrayList<>(plan.getDistributionFilters()));

    // Each distribution call is expected to set its own filters: billed-or-due for amount
    // outstanding, and none at all for amount under contract.
    assertEquals(List.of(DistributionFilterType.TC_BILLEDORDUE.get()),
        new ArrayList<>(new PaymentAllocationPlanBuilder().withDistributionUpToAmountOutstanding().create().getDistributionFilters()));
    assertEquals(List.of(), new ArrayList<>(new PaymentAllocationPlanBuilder().withDistributionUpToAmountUnderContract().create()
        .getDistributionFilters()));
  }
}
