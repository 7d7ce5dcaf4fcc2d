// Stand-in for the billing platform: the session the platform's rules run in.
package gw.rules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExecutionSession {
  public static Logger getContextualLogger() {
    return LoggerFactory.getLogger("Rules");
  }
}
