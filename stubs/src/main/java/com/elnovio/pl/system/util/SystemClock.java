// Stand-in for the billing platform: the clock the platform reads the time from.
package com.elnovio.pl.system.util;

public interface SystemClock {
  long getTime();
}
