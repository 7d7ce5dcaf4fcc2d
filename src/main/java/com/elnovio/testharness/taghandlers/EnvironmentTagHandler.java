package com.elnovio.testharness.taghandlers;

import gw.testharness.TestBase;

/**
 * Replaces the platform's dependencies for a test class that carries a tag annotation, and puts
 * them back afterwards. The handler for tag {@code X} is the class {@code XTagHandler} in this
 * package.
 */
public interface EnvironmentTagHandler {

  /** The order handlers run in; they restore in the reverse order. */
  enum Priority {
    NORMAL
  }

  void replaceDependencies(TestBase test);

  void restoreDependencies(TestBase test);

  Priority getPriority();
}
