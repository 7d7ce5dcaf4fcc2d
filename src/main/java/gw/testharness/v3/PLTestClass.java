package gw.testharness.v3;

import gw.testharness.TestBase;

/**
 * The base of the newer platform test classes.
 */
public abstract class PLTestClass extends TestBase {
}
