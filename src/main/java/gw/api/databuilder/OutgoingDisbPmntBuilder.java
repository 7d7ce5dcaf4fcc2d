/*
 * Builds outgoing disbursement payments preset with the current time as issue date, an amount of
 * 100, and a fixed mail-to name and address.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.disbursement.entity.Disbursement;
import gw.bc.payment.entity.OutgoingDisbPmnt;

import java.math.BigDecimal;

public class OutgoingDisbPmntBuilder extends OutgoingPaymentBuilder<OutgoingDisbPmnt, OutgoingDisbPmntBuilder> {
  public OutgoingDisbPmntBuilder() {
    super(OutgoingDisbPmnt.TYPE.get());
    withIssueDate(DateTimeUtil.getNow());
    withAmount(new BigDecimal("100"));
    withMailTo("John Doe");
    withMailToAddress("100 Main St San Mateo CA 94403");
  }

  /**
   * Linking a disbursement also copies its payment instrument onto this payment, replacing any
   * instrument set earlier. The disbursement must be non-null, since its getter is called at once.
   */
  public OutgoingDisbPmntBuilder withDisbursement(Disbursement disbursement) {
    set(OutgoingDisbPmnt.DISBURSEMENT_PROP.get(), disbursement);
    withPaymentInstrument(disbursement.getPaymentInstrument());
    return this;
  }
}
