/*
 * Checks how payment instruments are obtained for each payment method and that an instrument takes
 * only one owner. For the five listed methods, asking twice in a bundle must give the same
 * immutable instrument. A credit card instrument must be a new, mutable one in the given bundle.
 * The plain builder can set a method and a token, and it rejects a producer once an account has
 * been set as owner.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gw.bc.account.entity.Account;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.entity.Producer;
import gw.pl.persistence.core.Bundle;

import org.junit.Test;

public class PaymentInstrumentBuilderTest {

  @Test
  public void instrumentOfEachMethod() {
    Bundle bundle = new Bundle();
    for (PaymentMethod method : new PaymentMethod[] {PaymentMethod.TC_ACCOUNTUNAPPLIED.get(), PaymentMethod.TC_CASH.get(),
        PaymentMethod.TC_CHECK.get(), PaymentMethod.TC_PRODUCERUNAPPLIED.get(), PaymentMethod.TC_RESPONSIVE.get()}) {
      // Asking again with the same method and bundle must give back the same shared instrument, as
      // the check two lines below requires.
      PaymentInstrument shared = PaymentInstrumentBuilder.forPaymentMethod(method, bundle);
      assertSame(method, shared.getFieldValue(PaymentInstrument.PAYMENTMETHOD_PROP.get()));
      assertTrue(shared.isImmutable());
      assertSame(shared, PaymentInstrumentBuilder.forPaymentMethod(method, bundle));
    }
    // Unlike the shared methods, a credit card must get an instrument that can still be changed
    // and that lives in the given bundle.
    PaymentInstrument card = PaymentInstrumentBuilder.forPaymentMethod(PaymentMethod.TC_CREDITCARD.get(), bundle);
    assertFalse(card.isImmutable());
    assertSame(bundle, card.getBundle());

    PaymentInstrument cash = new PaymentInstrumentBuilder().asCash().withToken("tok-1").create();
    assertSame(PaymentMethod.TC_CASH.get(), cash.getFieldValue(PaymentInstrument.PAYMENTMETHOD_PROP.get()));
    assertEquals("tok-1", cash.getFieldValue(PaymentInstrument.TOKEN_PROP.get()));
  }

  @Test
  public void instrumentIsForAnAccountOrAProducerNotBoth() {
    // A bare account made straight from a bundle is enough to be an owner.
    Account account = new Bundle().newBeanInstance(Account.TYPE.get());
    Producer producer = new ProducerBuilder().create();
    try {
      // The second owner must be rejected with the exact message below; the test returns from the
      // catch, and the error after the block fails it if nothing is thrown.
      new PaymentInstrumentBuilder().asInstrumentFor(account).asInstrumentFor(producer).create();
    } catch (IllegalArgumentException e) {
      assertEquals("Can't set Producer if Account already set", e.getMessage());
      return;
    }
    throw new AssertionError("both owners accepted");
  }
}
