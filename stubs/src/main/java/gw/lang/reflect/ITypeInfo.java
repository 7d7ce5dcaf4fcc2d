// Stand-in for the billing platform: the properties of a type, by name.
package gw.lang.reflect;

public interface ITypeInfo {
  String getName();

  /** @return the property of that name, or null where the type has none */
  IPropertyInfo getProperty(String name);
}
