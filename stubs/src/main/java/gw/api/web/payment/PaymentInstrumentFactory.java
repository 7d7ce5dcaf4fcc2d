// Stand-in for the billing platform: the platform's shared payment instruments, one immutable
// instrument for each of these methods, added to the store on first use.
package gw.api.web.payment;

import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.pl.persistence.core.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PaymentInstrumentFactory {
  private static final Map<PaymentMethod, PaymentInstrument> SHARED = new HashMap<>();

  public static PaymentInstrument getAccountUnappliedPaymentInstrument() {
    return shared(PaymentMethod.TC_ACCOUNTUNAPPLIED.get());
  }

  public static PaymentInstrument getCashPaymentInstrument() {
    return shared(PaymentMethod.TC_CASH.get());
  }

  public static PaymentInstrument getCheckPaymentInstrument() {
    return shared(PaymentMethod.TC_CHECK.get());
  }

  public static PaymentInstrument getProducerUnappliedPaymentInstrument() {
    return shared(PaymentMethod.TC_PRODUCERUNAPPLIED.get());
  }

  public static PaymentInstrument getResponsivePaymentInstrument() {
    return shared(PaymentMethod.TC_RESPONSIVE.get());
  }

  private static synchronized PaymentInstrument shared(PaymentMethod paymentMethod) {
    return SHARED.computeIfAbsent(paymentMethod, method -> {
      Bundle bundle = new Bundle();
      PaymentInstrument instrument = bundle.newBeanInstance(PaymentInstrument.TYPE.get());
      instrument.setPaymentMethod(method);
      instrument.setImmutable(true);
      bundle.commit();
      return instrument;
    });
  }
}
