// Stand-in for the billing platform: the id of a bean.
package gw.pl.persistence.core;

public final class Key {
  private final long _value;

  public Key(long value) {
    _value = value;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Key && ((Key) other)._value == _value;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(_value);
  }

  @Override
  public String toString() {
    return String.valueOf(_value);
  }
}
