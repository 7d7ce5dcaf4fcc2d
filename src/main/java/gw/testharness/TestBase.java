package gw.testharness;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.util.EditableClock;
import com.elnovio.testharness.AbstractTest;
import com.elnovio.testharness.taghandlers.EnvironmentTagHandler;

import gw.testharness.v3.PLTestClass;

import org.junit.After;
import org.junit.Before;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The base of the platform's JUnit tests. Before each test it runs the tag handler of each tag
 * annotation on the test class, and after it restores them in reverse order.
 */
public abstract class TestBase extends AbstractTest {
  private static final String TAG_HANDLER_PACKAGE = "com.elnovio.testharness.taghandlers.";

  private final List<EnvironmentTagHandler> _tagHandlers = new ArrayList<>();

  @Before
  public final void replaceTaggedDependencies() throws ReflectiveOperationException {
    for (Annotation tag : getClass().getAnnotations()) {
      Class<?> handlerClass;
      try {
        handlerClass = Class.forName(TAG_HANDLER_PACKAGE + tag.annotationType().getSimpleName() + "TagHandler");
      } catch (ClassNotFoundException e) {
        continue; // an annotation that is not a tag
      }
      _tagHandlers.add((EnvironmentTagHandler) handlerClass.getDeclaredConstructor().newInstance());
    }
    _tagHandlers.sort(Comparator.comparing(EnvironmentTagHandler::getPriority));
    for (EnvironmentTagHandler handler : _tagHandlers) {
      handler.replaceDependencies(this);
    }
  }

  @After
  public final void restoreTaggedDependencies() {
    for (int i = _tagHandlers.size() - 1; i >= 0; i--) {
      _tagHandlers.get(i).restoreDependencies(this);
    }
    _tagHandlers.clear();
    if (getClass().isAnnotationPresent(ChangesCurrentTime.class) || this instanceof PLTestClass) {
      PLDependencies.setSystemClock(new EditableClock());
    }
  }
}
