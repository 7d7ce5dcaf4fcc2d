/*
 * Lets tests move the system clock, but first checks that the running test is allowed to. The
 * check walks the current call stack to find the test class and rejects it unless it extends
 * PLTestClass or carries the ChangesCurrentTime annotation. setCurrentTime runs this check before
 * touching the clock.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.util.EditableClock;
import com.elnovio.testharness.AbstractTest;

import gw.testharness.ChangesCurrentTime;
import gw.testharness.v3.PLTestClass;

public class ChangesCurrentTimeEmbeddableHelper {

  private static Class<? extends AbstractTest> getTestClass()
          throws ClassNotFoundException {
    // Scans from the top of the stack, so the first matching frame wins.
    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
    for (int i = 0; i < stackTraceElements.length; i++) {
      // TODO Better to check for an interface!
      String className = stackTraceElements [i].getClassName();
      if (className.endsWith("Test")) {
        // A class name ending in "Test" that cannot be loaded throws ClassNotFoundException and
        // ends the scan early.
        Class<?> aClass = Class.forName(className);
        if (AbstractTest.class.isAssignableFrom(aClass)) {
          return (Class<? extends AbstractTest>) aClass;
        }
      }
    }
    // Returned when no frame matches, so the annotation check then runs against AbstractTest
    // itself.
    return AbstractTest.class;
  }

  static public void checkForAnnotation() {
    Class<?> aClass;
    try {
      aClass = getTestClass();
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Could not find test class in stack, could not verify the "
              + ChangesCurrentTime.class.getName() + " annotation is on it.");
    }

    // Either condition is enough; PLTestClass subclasses pass without the annotation.
    if (!PLTestClass.class.isAssignableFrom(aClass) && (aClass.getAnnotation(ChangesCurrentTime.class) == null)) {
      throw new IllegalArgumentException("Test " + aClass + " does not have the "
          + ChangesCurrentTime.class.getName() + " annotation.");
    }
  }

  static public void setCurrentTime(long timeInMillis) {
    checkForAnnotation();
    ((EditableClock) PLDependencies.getSystemClock()).setTime(timeInMillis);
  }
}
