// Stand-in for the billing platform: the values of the system configuration parameters.
package com.elnovio.pl.system.dependency;

import gw.api.system.ParameterKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemConfiguration {
  private final Map<ParameterKey, Object> _values = new ConcurrentHashMap<>();

  public void setParameterValue(ParameterKey key, Object value) {
    _values.put(key, value);
  }

  public Object getParameterValue(ParameterKey key) {
    return _values.get(key);
  }
}
