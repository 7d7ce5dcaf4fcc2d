/*
 * Checks through a minimal test entity that a builder for currency-silo entities stamps each new
 * entity with a currency and refuses a null currency. The currency comes from the explicit
 * withCurrency value if one is given, otherwise from the default builder currency, which falls
 * back to the platform default. The default builder currency is static state shared by all
 * builders, so each test resets it afterwards.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.util.CurrencyUtil;
import gw.bc.accounting.entity.InCurrencySilo;

import org.junit.After;
import org.junit.Test;

public class InCurrencySiloBuilderTest implements MonetaryTestConstants {

  /** An entity in a currency silo, declared here as the platform declares its entities. */
  public interface TestSilo extends InCurrencySilo {
    /**
     * The type reference lets the subclassed builder below name the entity type it creates.
     */
    EntityIntrinsicTypeReference<TestSilo> TYPE = new EntityIntrinsicTypeReference<>(TestSilo.class);
  }

  static class TestSiloBuilder extends InCurrencySiloBuilder<TestSilo, TestSiloBuilder> {
    TestSiloBuilder() {
      super(TestSilo.TYPE.get());
    }
  }

  /**
   * Setting the currency to null after each test clears the shared default, so a later test sees
   * the platform default again and not the euro set below.
   */
  @After
  public void restoreDefaultCurrency() {
    BCDataBuilder.setDefaultBuilderCurrency(null);
  }

  @Test
  public void entitiesAreMadeInTheBuilderCurrency() {
    assertSame(CurrencyUtil.getDefaultCurrency(), BCDataBuilder.getDefaultBuilderCurrency());
    assertSame(CurrencyUtil.getDefaultCurrency(), new TestSiloBuilder().create().getCurrency());

    BCDataBuilder.setDefaultBuilderCurrency(EUR);
    assertSame(EUR, new TestSiloBuilder().create().getCurrency());
    // A currency given to the builder wins over the default builder currency, which is still the
    // euro at this point.
    assertSame(JPY, new TestSiloBuilder().withCurrency(JPY).create().getCurrency());
  }

  @Test
  public void nullCurrencyIsRefused() {
    // The test passes only by returning from the catch with the expected message; if no exception
    // is thrown, the error after the block fails it.
    try {
      new TestSiloBuilder().withCurrency(null);
    } catch (NullPointerException e) {
      assertEquals("The currency cannot be set to null", e.getMessage());
      return;
    }
    throw new AssertionError("null currency accepted");
  }
}
