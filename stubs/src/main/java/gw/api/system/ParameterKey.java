// Stand-in for the billing platform: the name of a system configuration parameter.
package gw.api.system;

public class ParameterKey {
  private final String _name;

  public ParameterKey(String name) {
    _name = name;
  }

  @Override
  public String toString() {
    return _name;
  }
}
