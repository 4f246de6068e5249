/*
 * Keeps three identifier values in memory and mirrors them into a KeyValueStore when persistence
 * is allowed. The constructor first deletes stored keys that may not persist, then loads what
 * remains, and starts the view service when the store's config is marketing. Only the UVT key can
 * be blocked from persisting.
 */
package com.ixmefen.android;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

import com.ixmefen.android.dependencies.OptInStatus;

public class CookieStore2 {

  public static final String[] storageKeys = new String[] {
      "CelebrusUVT",
      "CelebrusDBID",
      "CelebrusP3P"
  };

  /**
   * Starts true; setPersistenceEnabled(false) deletes a stored UVT at once but keeps the in-memory
   * copy.
   */
  public final AtomicBoolean persistenceEnabled = new AtomicBoolean(true);
  public final Hashtable<String, String> memoryValues = new Hashtable<>();
  public final boolean allowUvtPersistence;
  public final KeyValueStore persistentStore;

  public CookieStore2(KeyValueStore sharedPrefs, boolean allowUvtPersistence) {
    this.persistentStore = sharedPrefs;
    this.allowUvtPersistence = allowUvtPersistence;
    clearUnpersistedKeys();
    for (String key : this.storageKeys) {
      String value = this.persistentStore.getStringOrEmpty(key);
      // Hashtable rejects null values, so null reads are skipped.
      if (value != null) {
        this.memoryValues.put(key, value);
      }
    }

    if (this.persistentStore.getConfig().isMarketing()) {
      TrackingManager.getViewApi().initService(this);
    }
  }

  public final void clearUnpersistedKeys() {
    for (String key : this.storageKeys) {
      if (!shouldPersist(key)) {
        this.persistentStore.setPreference(key, null);
      }
    }
  }

  /**
   * Non-UVT names always persist; the UVT needs both flags, so allowUvtPersistence true with
   * persistenceEnabled false gives false.
   */
  public boolean shouldPersist(String name) {
    return !"CelebrusUVT".equals(name) || (this.allowUvtPersistence && this.persistenceEnabled.get());
  }

  public final void setValue(String name, String value) {
    // The entry is removed instead of storing null, which Hashtable rejects, and getValue then
    // returns "".
    if (value == null) {
      this.memoryValues.remove(name);
    } else {
      this.memoryValues.put(name, value);
    }
    TrackingManager.getEventListener().onDebug("Setting in memory storage; name=" + name + "; value=" + value);
    if (shouldPersist(name)) {
      TrackingManager.getEventListener().onDebug("Setting persisted storage; name=" + name + "; value=" + value);
      this.persistentStore.setPreference(name, value);
    }
  }


  public void setPersistenceEnabled(boolean enabled) {
    this.persistenceEnabled.set(enabled);
    clearUnpersistedKeys();
  }

  /**
   * An unset name returns "", so callers cannot tell an unset value from an empty one.
   */
  public final String getValue(String name) {
    String value = this.memoryValues.get(name);
    if (value == null) {
      return "";
    }
    return value;
  }

  /**
   * Reads the persistent store rather than memory; P3P always persists, so this sees what setP3p
   * wrote.
   */
  public OptInStatus getP3p() {
    String cookieValue = this.persistentStore.getStringOrEmpty("CelebrusP3P");
    OptInStatus optInStatus = OptInStatus.fromCookieValue(cookieValue, null);
    return optInStatus;
  }

  public String getDbId() {
    return getValue("CelebrusDBID");
  }

  public String getUvt() {
    return getValue("CelebrusUVT");
  }

  public void setP3p(OptInStatus status) {
    setValue("CelebrusP3P", status == null ? null : status.getCookieValue());
  }

  public void setDbId(String dbId) {
    setValue("CelebrusDBID", dbId);
  }

  public void setUvt(String uvt) {
    setValue("CelebrusUVT", uvt);
  }
}
