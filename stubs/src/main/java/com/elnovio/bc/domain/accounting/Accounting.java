// Stand-in for the billing platform: the accounting services.
package com.elnovio.bc.domain.accounting;

public class Accounting {
  private final Config _config = new Config();

  public Config config() {
    return _config;
  }

  /** The accounting configuration. */
  public static class Config {
    private final TAccountService _tAccountService = new TAccountService();

    public TAccountService getTAccountService() {
      return _tAccountService;
    }
  }
}
