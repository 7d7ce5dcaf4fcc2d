// Stand-in for the billing platform: the billing server's replaceable services.
package com.elnovio.bc.system.dependency;

import com.elnovio.bc.domain.accounting.Accounting;
import com.elnovio.bc.system.server.StagingMode;

public class BCDependencies {
  private static final Accounting ACCOUNTING = new Accounting();
  private static volatile StagingMode _stagingMode = () -> false;

  public static StagingMode getStagingMode() {
    return _stagingMode;
  }

  public static void setStagingMode(StagingMode stagingMode) {
    _stagingMode = stagingMode;
  }

  public static Accounting accounting() {
    return ACCOUNTING;
  }
}
