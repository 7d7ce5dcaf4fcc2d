// Stand-in for the billing platform: a code of a typelist.
package gw.pl.persistence.typelist;

public abstract class TypeKey {
  private final String _code;

  protected TypeKey(String code) {
    _code = code;
  }

  public String getCode() {
    return _code;
  }

  @Override
  public String toString() {
    return _code;
  }
}
