// Stand-in for the billing platform: a constant that names a typekey.
package gw.pl.persistence.typelist;

public class TypeKeyReference<T> {
  private final T _typeKey;

  public TypeKeyReference(T typeKey) {
    _typeKey = typeKey;
  }

  public T get() {
    return _typeKey;
  }
}
