// Stand-in for the billing platform: the server's services.
package com.elnovio.pl.system.dependency;

public class ServerDependencies {
  private static final SystemConfiguration SYSTEM_CONFIGURATION = new SystemConfiguration();

  public static SystemConfiguration getSystemConfiguration() {
    return SYSTEM_CONFIGURATION;
  }
}
