/*
 * Asset helpers. One reads a whole asset into a String, and the other sizes CSS row heights to the
 * number of rows found in an HTML snippet.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AssetUtils {

  private static final Pattern LIGN_PATTERN = Pattern.compile("class=\\\"lign");

  /**
   * Returns an empty string on any exception. Otherwise it reads available() bytes in one read and
   * decodes them with the platform default charset.
   */
  public static String readAsset(Context context, String filePath) {
    String json = "";

    try {
      InputStream is = context.getAssets().open(filePath);

      int size = is.available();

      byte[] buffer = new byte[size];

      is.read(buffer);

      is.close();

      json = new String(buffer);

    } catch (Exception e) {
      return "";
    }

    return json;
  }

  public static String adjustLineHeights(String htmlText, String cssText) {
    Matcher ligneMatcher = LIGN_PATTERN.matcher(htmlText);
    int nbLignes = 0;
    while (ligneMatcher.find()) {
      nbLignes++;
    }
    if (nbLignes > 0) {
      // Example: 5 matches give the integer result 100/5 = 20, so "height: 25%;" becomes "height:
      // 20%;". With 3 matches, 100/3 truncates to 33.
      return cssText.replace("height: 25%;", String.format("height: %d%%;", 100 / nbLignes));
    }
    return cssText;
  }
}
