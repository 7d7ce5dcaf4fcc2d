// Stand-in for the billing platform: a property of a type.
package gw.lang.reflect;

public interface IPropertyInfo {
  String getName();

  String getDisplayName();
}
