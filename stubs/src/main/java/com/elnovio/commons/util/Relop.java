// Stand-in for the billing platform: the comparison operators of a query restriction.
package com.elnovio.commons.util;

public enum Relop {
  EQ_RELOP
}
