// Stand-in for the billing platform: the platform's replaceable services.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.system.util.EditableClock;
import com.elnovio.pl.system.util.SystemClock;

public class PLDependencies {
  private static volatile SystemClock _systemClock = new EditableClock();

  public static SystemClock getSystemClock() {
    return _systemClock;
  }

  public static void setSystemClock(SystemClock systemClock) {
    _systemClock = systemClock;
  }
}
