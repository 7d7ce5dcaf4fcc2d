/*
 * Builds ZeroDollarAMR entities whose amount is preset to zero by the constructor. onProducer sets
 * the producer together with the producer-unapplied payment instrument, and asAppliedToday stamps
 * the applied date.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.web.payment.PaymentInstrumentFactory;
import gw.bc.producer.agencybill.entity.ZeroDollarAMR;
import gw.bc.producer.entity.Producer;
import gw.entity.IMonetaryAmountPropertyInfo;

import java.math.BigDecimal;

public class ZeroDollarAMRBuilder extends InCurrencySiloBuilder<ZeroDollarAMR, ZeroDollarAMRBuilder> {

  public ZeroDollarAMRBuilder() {
    super(ZeroDollarAMR.TYPE.get());
    // Zero is given as a bare BigDecimal through setMonetaryAmount, so callers do not supply a
    // currency.
    setMonetaryAmount((IMonetaryAmountPropertyInfo) ZeroDollarAMR.AMOUNT_PROP.get(), BigDecimal.ZERO);
  }

  public ZeroDollarAMRBuilder onProducer(Producer producer) {
    set(ZeroDollarAMR.PRODUCER_PROP.get(), producer);
    set(ZeroDollarAMR.PAYMENTINSTRUMENT_PROP.get(), PaymentInstrumentFactory.getProducerUnappliedPaymentInstrument());
    return this;
  }

  public ZeroDollarAMRBuilder asAppliedToday() {
    set(ZeroDollarAMR.APPLIEDDATE_PROP.get(), DateTimeUtil.getNow());
    return this;
  }

}
