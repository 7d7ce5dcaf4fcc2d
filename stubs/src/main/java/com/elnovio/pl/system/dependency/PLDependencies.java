// Stand-in for the billing platform: the platform's replaceable services.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.domain.contact.config.ContactConfiguration;
import com.elnovio.pl.system.util.EditableClock;
import com.elnovio.pl.system.util.SystemClock;

public class PLDependencies {
  private static final ContactConfiguration CONTACT_CONFIGURATION = new ContactConfiguration();
  private static volatile SystemClock _systemClock = new EditableClock();
  private static final EncryptionManager ENCRYPTION_MANAGER = new EncryptionManager();

  public static ContactConfiguration getContactConfiguration() {
    return CONTACT_CONFIGURATION;
  }

  public static SystemClock getSystemClock() {
    return _systemClock;
  }

  public static void setSystemClock(SystemClock systemClock) {
    _systemClock = systemClock;
  }

  public static UserFinder getUserFinder() {
    return new UserFinder();
  }

  public static EncryptionManager getEncryptionManager() {
    return ENCRYPTION_MANAGER;
  }
}
