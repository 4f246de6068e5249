// Stand-in for Conceal's Crypto (not served): its native library is never there, so it is never available.
package com.facebook.crypto;

import java.io.IOException;
import java.io.InputStream;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

public class Crypto {
  public Crypto(SharedPrefsBackedKeyChain keyChain, SystemNativeCryptoLibrary nativeLibrary, CryptoConfig config) {
  }

  public boolean isAvailable() {
    return false;
  }

  public InputStream getCipherInputStream(InputStream cipherStream, Entity entity) throws IOException {
    throw new IOException("Conceal is not available");
  }
}
