// Stand-in for the billing platform: whether the server runs in staging mode.
package com.elnovio.bc.system.server;

public interface StagingMode {
  boolean isInStagingMode();
}
