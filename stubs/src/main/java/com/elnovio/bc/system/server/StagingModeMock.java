// Stand-in for the billing platform: a staging mode that tests switch on.
package com.elnovio.bc.system.server;

import com.elnovio.bc.system.dependency.BCDependencies;

public class StagingModeMock implements StagingMode {
  /** Puts the server in staging mode. */
  public static void initInStagingMode() {
    BCDependencies.setStagingMode(new StagingModeMock());
  }

  @Override
  public boolean isInStagingMode() {
    return true;
  }
}
