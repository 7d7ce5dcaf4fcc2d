/*
 * Runs a nested test class tagged StagingTestMode through JUnitCore, so that TestBase finds the
 * matching tag handler by name. It then checks that staging mode was on during the test and that
 * the earlier staging mode object is back afterwards.
 */
package com.elnovio.testharness.taghandlers;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.bc.system.dependency.BCDependencies;
import com.elnovio.bc.system.server.StagingMode;

import gw.testharness.StagingTestMode;
import gw.testharness.TestBase;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class StagingTestModeTagHandlerTest {

  @StagingTestMode
  public static class TaggedTest extends TestBase {
    /**
     * Static, so the outer test can read what the nested test observed in its own instance.
     */
    static boolean _ranInStagingMode;

    @Test
    public void recordStagingMode() {
      _ranInStagingMode = BCDependencies.getStagingMode().isInStagingMode();
    }
  }

  @Test
  public void taggedTestRunsInStagingModeAndTheEarlierModeIsBackAfter() {
    StagingMode before = BCDependencies.getStagingMode();

    Result result = JUnitCore.runClasses(TaggedTest.class);

    assertTrue(result.getFailures().toString(), result.wasSuccessful());
    assertTrue(TaggedTest._ranInStagingMode);
    assertSame(before, BCDependencies.getStagingMode());
  }
}
