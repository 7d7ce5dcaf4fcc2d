// Stand-in for the billing platform: the encryption of stored values. The stand-in keeps no keys,
// so its one encryption only encodes the text's bytes in Base64.
package com.elnovio.pl.system.dependency;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncryptionManager {
  public EncryptionManager getCurrentEncryption() {
    return this;
  }

  public String encrypt(String text) {
    return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
  }
}
