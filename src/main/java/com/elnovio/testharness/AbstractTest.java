package com.elnovio.testharness;

/**
 * The root of the test classes.
 */
public abstract class AbstractTest {
}
