// Stand-in for the billing platform: the platform's view of Java types, here the Java classes.
package gw.lang.reflect.java;

import java.util.Date;

public class JavaTypes {
  public static Class<Date> DATE() {
    return Date.class;
  }
}
