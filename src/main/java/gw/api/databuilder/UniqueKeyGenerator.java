package gw.api.databuilder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out keys and integers that are unique within a run.
 */
public class UniqueKeyGenerator {
  private static final UniqueKeyGenerator INSTANCE = new UniqueKeyGenerator();

  private final AtomicInteger _counter = new AtomicInteger();

  public static UniqueKeyGenerator get() {
    return INSTANCE;
  }

  public int nextInteger() {
    return _counter.incrementAndGet();
  }

  /** A short key of letters and digits. */
  public String nextKey() {
    return Integer.toString(nextInteger(), Character.MAX_RADIX).toUpperCase();
  }

  /** A key of digits only. */
  public String nextID() {
    return String.valueOf(nextInteger());
  }
}
