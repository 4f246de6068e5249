/*
 * Decodes a Base64 string and reads the bytes as UTF-8. It returns null only if UTF-8 is
 * unsupported, after logging the error under the "ERROR" tag.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {

  public static String decodeBase64(String base64CacheKey) {
    byte[] dataDec = Base64.decode(base64CacheKey, Base64.DEFAULT);

    String asciiString = null;
    try {
      asciiString = new String(dataDec, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      Timber.tag("ERROR").e(e.toString());
    }

    return asciiString;
  }
}
