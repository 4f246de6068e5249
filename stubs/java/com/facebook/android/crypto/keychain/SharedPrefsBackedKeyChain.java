// Stand-in for Conceal's SharedPrefsBackedKeyChain (not served): names the preferences that would
// hold the keys of the given size.
package com.facebook.android.crypto.keychain;

import android.content.Context;

import com.facebook.crypto.CryptoConfig;

public class SharedPrefsBackedKeyChain {
  public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
  }
}
