// Stand-in for Conceal's CryptoConfig (not served): the key size a Crypto is built for.
package com.facebook.crypto;

public enum CryptoConfig {
  KEY_256
}
