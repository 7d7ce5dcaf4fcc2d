// Stand-in for the billing platform: the comparison operators of a query.
package gw.api.database;

public enum Relop {
  Equals
}
