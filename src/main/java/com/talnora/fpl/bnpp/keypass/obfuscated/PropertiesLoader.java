/*
 * Holds a Context and the Properties read from the named asset file at construction. If the asset
 * can't be opened or read, the error is logged under the tag "n" and the properties stay empty.
 * ContextFactory hands out the context kept here.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesLoader {

  public static final String TAG = "n";
  public Context context;
  public Properties properties;

  public PropertiesLoader(Context context, String propertiesFile) {
    this.context = context;
    properties = new Properties();

    try {
      AssetManager assetManager = context.getAssets();
      InputStream inputStream = assetManager.open(propertiesFile);
      properties.load(inputStream);
      inputStream.close();
    } catch (IOException ioException) {
      Timber.tag(TAG).e(ioException, "Cannot load keypass properties \"" + propertiesFile + "\"");
    }
  }
}
