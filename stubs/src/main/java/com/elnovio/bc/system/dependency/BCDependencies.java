// Stand-in for the billing platform: the billing server's replaceable services.
package com.elnovio.bc.system.dependency;

import com.elnovio.bc.domain.accounting.Accounting;
import com.elnovio.bc.system.server.StagingMode;

import java.math.RoundingMode;

public class BCDependencies {
  private static final Accounting ACCOUNTING = new Accounting();
  private static final GlobalSettings GLOBAL_SETTINGS = () -> RoundingMode.HALF_UP;
  private static volatile StagingMode _stagingMode = () -> false;

  public interface GlobalSettings {
    RoundingMode getRoundingMode();
  }

  public static StagingMode getStagingMode() {
    return _stagingMode;
  }

  public static void setStagingMode(StagingMode stagingMode) {
    _stagingMode = stagingMode;
  }

  /** The settings every billing calculation shares. */
  public static GlobalSettings getGlobalSettings() {
    return GLOBAL_SETTINGS;
  }

  public static Accounting accounting() {
    return ACCOUNTING;
  }
}
