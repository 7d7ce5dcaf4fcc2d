// Stand-in for the billing platform: a clock that tells the real time until a test sets it.
package com.elnovio.pl.system.util;

public class EditableClock implements SystemClock {
  private volatile Long _time;

  public void setTime(long timeInMillis) {
    _time = timeInMillis;
  }

  @Override
  public long getTime() {
    Long time = _time;
    return time == null ? System.currentTimeMillis() : time;
  }
}
