// Stand-in for Google Play services' InstanceID (not served): an identifier made once for this
// installation and kept in the app's preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {
  private static final String PREFERENCES = "com.google.android.gms.iid";
  private static final String KEY_ID = "id";

  private final SharedPreferences preferences;

  private InstanceID(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public static InstanceID getInstance(Context context) {
    return new InstanceID(context);
  }

  public synchronized String getId() {
    String id = preferences.getString(KEY_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      preferences.edit().putString(KEY_ID, id).apply();
    }
    return id;
  }
}
