// Stand-in for the billing platform: the platform's loggers.
package gw.pl.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerCategory {
  public static final Logger TEST = LoggerFactory.getLogger("Test");
}
