/*
 * Checks that a value set through ConfigParameters is read back, by the same key, from the
 * server's system configuration.
 */
package gw.param;

import static org.junit.Assert.assertEquals;

import com.elnovio.pl.system.dependency.ServerDependencies;

import gw.api.system.ParameterKey;

import org.junit.Test;

public class ConfigParametersTest {

  @Test
  public void valueIsStoredInTheSystemConfiguration() {
    ParameterKey key = new ParameterKey("PaymentDueInterval");
    ConfigParameters.setParameterValue(key, 21);
    assertEquals(21, ServerDependencies.getSystemConfiguration().getParameterValue(key));
  }
}
