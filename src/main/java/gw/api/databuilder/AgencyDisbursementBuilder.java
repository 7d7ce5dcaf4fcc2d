/*
 * Builds agency disbursements with defaults of amount 100, due now, automatic reason and the
 * default recipient; onProducer attaches a producer along with its payment instrument.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.disbursement.entity.AgencyDisbursement;
import gw.bc.disbursement.typekey.Reason;
import gw.bc.producer.entity.Producer;

import java.math.BigDecimal;

/**
 * Class AgencyDisbursementBuilder : covers Disbursement creation
 */

public class AgencyDisbursementBuilder extends DisbursementBuilder<AgencyDisbursement, AgencyDisbursementBuilder> {

  public AgencyDisbursementBuilder() {
    super(AgencyDisbursement.TYPE.get());

    withAmount(new BigDecimal(100));
    withDueDate(DateTimeUtil.getNow());
    withReason(Reason.TC_AUTOMATIC.get());
    withDefaultRecipient();
  }

  /**
   * The payment instrument is taken from the producer's default, so a later producer change should
   * be made through this method to keep both in step.
   */
  public AgencyDisbursementBuilder onProducer(Producer producer) {
    set(AgencyDisbursement.PRODUCER_PROP.get(), producer);
    set(AgencyDisbursement.PAYMENTINSTRUMENT_PROP.get(), producer.getDefaultPaymentInstrument());
    return this;
  }
}
