/*
 * Lets Gosu code change a system configuration parameter, passing the key and value straight to
 * the server's system configuration.
 */
package gw.param;

import com.elnovio.pl.system.dependency.ServerDependencies;

import gw.api.system.ParameterKey;
import gw.lang.PublishInGosu;

@PublishInGosu
public class ConfigParameters {

  public static void setParameterValue( ParameterKey key, Object value )
  {
    ServerDependencies.getSystemConfiguration().setParameterValue( key, value );
  }
}
