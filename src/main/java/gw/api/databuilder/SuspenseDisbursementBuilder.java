/*
 * Builds SuspenseDisbursement beans that default to now as due date, AUTOMATIC reason and the
 * default recipient. onSuspensePayment copies the payment's amount and instrument at call time. It
 * then registers a populator that moves the due date so it is never before the payment date.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.disbursement.entity.SuspenseDisbursement;
import gw.bc.disbursement.typekey.Reason;
import gw.bc.payment.entity.SuspensePayment;

public class SuspenseDisbursementBuilder extends DisbursementBuilder<SuspenseDisbursement, SuspenseDisbursementBuilder> {

  public SuspenseDisbursementBuilder() {
    super(SuspenseDisbursement.TYPE.get());

    // These defaults can be replaced by later chained calls.
    withDueDate(DateTimeUtil.getNow());
    withReason(Reason.TC_AUTOMATIC.get());
    withDefaultRecipient();

  }

  /**
   * Amount and payment instrument are read at call time. Later changes to the payment are not
   * reflected, and a null payment throws on getAmount.
   */
  public SuspenseDisbursementBuilder onSuspensePayment(final SuspensePayment suspensePayment) {
    set(SuspenseDisbursement.SUSPENSEPAYMENT_PROP.get(), suspensePayment);
    set(SuspenseDisbursement.AMOUNT_PROP.get(), suspensePayment.getAmount());
    set(SuspenseDisbursement.PAYMENTINSTRUMENT_PROP.get(), suspensePayment.getPaymentInstrument());

    addPopulator(new BeanPopulator<SuspenseDisbursement>() {
      @Override
      public void execute(SuspenseDisbursement bean) {
        // The due date becomes the later of its current value and the payment date. For example, a
        // due date of today with a payment dated tomorrow gives tomorrow. A null due date simply
        // takes the payment date.
        bean.setDueDate(bean.getDueDate() != null ? DateTimeUtil.getLaterOfTwoDates(bean.getDueDate(), suspensePayment.getPaymentDate()) :
          suspensePayment.getPaymentDate());
      }
    });
    return this;
  }

}
