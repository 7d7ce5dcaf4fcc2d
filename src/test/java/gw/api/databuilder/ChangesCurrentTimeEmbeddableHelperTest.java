package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.testharness.ChangesCurrentTime;
import gw.testharness.TestBase;
import gw.testharness.v3.PLTestClass;

import org.junit.Test;

/**
 * Checks when the current time may be moved through the embeddable helper. A test class marked as
 * changing the current time may set the clock; an unmarked test base may not. An unmarked platform
 * test class may move it, and gets the real clock back once its tagged dependencies are restored.
 */
@ChangesCurrentTime
public class ChangesCurrentTimeEmbeddableHelperTest extends TestBase {

  static class UnmarkedTest extends TestBase {
    void moveClock() {
      ChangesCurrentTimeEmbeddableHelper.setCurrentTime(0L);
    }
  }

  static class UnmarkedPLTest extends PLTestClass {
    void moveClock() {
      ChangesCurrentTimeEmbeddableHelper.setCurrentTime(0L);
    }
  }

  @Test
  public void plTestClassGetsTheRealClockBackAfterItsTest() {
    UnmarkedPLTest test = new UnmarkedPLTest();
    test.moveClock();
    // Restoring the tagged dependencies puts the real clock back after the move to time 0.
    test.restoreTaggedDependencies();
    // A minute of slack allows for the time the test takes to run.
    assertTrue(Math.abs(DateTimeUtil.getNow().getTime() - System.currentTimeMillis()) < 60000);
  }

  @Test
  public void markedTestMovesTheClock() {
    long time = BCTestConstants.JAN1_2006.getTime();
    ChangesCurrentTimeEmbeddableHelper.setCurrentTime(time);
    assertEquals(time, DateTimeUtil.getNow().getTime());
  }

  @Test(expected = IllegalArgumentException.class)
  public void unmarkedTestMayNotMoveTheClock() {
    new UnmarkedTest().moveClock();
  }
}
