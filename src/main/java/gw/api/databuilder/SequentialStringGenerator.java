package gw.api.databuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * A sequence of strings with a common prefix: "abuid1", "abuid2", ... Given to a builder's set in
 * place of a value, it gives each built bean the next string.
 */
public class SequentialStringGenerator implements Supplier<String> {
  private static final Map<String, SequentialStringGenerator> BY_PREFIX = new ConcurrentHashMap<>();

  private final String _prefix;
  private final AtomicInteger _counter = new AtomicInteger();

  private SequentialStringGenerator(String prefix) {
    _prefix = prefix;
  }

  /** The sequence for the prefix, shared by all its users. */
  public static SequentialStringGenerator withPrefix(String prefix) {
    return BY_PREFIX.computeIfAbsent(prefix, SequentialStringGenerator::new);
  }

  @Override
  public String get() {
    return _prefix + _counter.incrementAndGet();
  }
}
