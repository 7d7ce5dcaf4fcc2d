/*
 * Before each test it saves the current StagingMode from BCDependencies and calls
 * StagingModeMock.initInStagingMode. After the test it sets the saved instance back.
 */
package com.elnovio.testharness.taghandlers;

import com.elnovio.bc.system.dependency.BCDependencies;
import com.elnovio.bc.system.server.StagingMode;
import com.elnovio.bc.system.server.StagingModeMock;

import gw.testharness.TestBase;

public class StagingTestModeTagHandler implements EnvironmentTagHandler {

  private StagingMode _oldStagingMode;  // set in replaceDependencies

  @Override
  public void replaceDependencies(TestBase test) {
    // This must run before the mock is installed so the saved value is the real one. If
    // replaceDependencies was never called, restoreDependencies passes null.
    _oldStagingMode = BCDependencies.getStagingMode();
    StagingModeMock.initInStagingMode();
  }

  @Override
  public void restoreDependencies(TestBase test) {
    BCDependencies.setStagingMode(_oldStagingMode);
  }

  @Override
  public Priority getPriority() {
    return Priority.NORMAL;
  }

}
