/*
 * Persists EnrolledProfile objects as Gson JSON in the private KEYPASS__DATASTORE preferences.
 * Each profile is written twice, once under a SEA-id key and once under a telematic-id key, so
 * either id finds it. Clearing a SEA id removes the SEA-id entry and rewrites the profile with a
 * null SEA id. Every access goes through KeypassManager's context, which must already be
 * available.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

import java.util.Map;

public final class ProfileStore {

  private static final String KEYPASS_DATASTORE = "KEYPASS__DATASTORE";
  private static final String KEYPASS_SEAID_PREFIX = "KEYPASS__SEAID_PREFIX";
  private static final String KEYPASS_TELEMATIC_PREFIX = "KEYPASS__TELEMATIC_PREFIX";

  public static SharedPreferences getPreferences() {
    return KeypassManager.getInstance().getContext().getSharedPreferences(KEYPASS_DATASTORE, Context.MODE_PRIVATE);
  }

  public static void saveProfile(EnrolledProfile foundProfile) {

    final SharedPreferences.Editor edit = getEditor();
    com.google.gson.Gson gson = new com.google.gson.Gson();
    String json = gson.toJson(foundProfile);
    // With a null SEA id the key becomes the prefix followed by "null", because string
    // concatenation turns null into that text. This is what happens when clearSeaId resaves a
    // profile.
    edit.putString(KEYPASS_SEAID_PREFIX + foundProfile.getSeaId(), json);
    edit.putString(KEYPASS_TELEMATIC_PREFIX + foundProfile.getTelematiqueId(), json);
    edit.commit();
  }

  public static void clearSeaId(String telematiqueId) {
    EnrolledProfile foundProfile = findByTelematicId(telematiqueId);
    if (foundProfile != null) {
      // The old SEA-id entry is removed from the store, then the profile JSON is saved under both
      // keys.
      getEditor().remove(KEYPASS_SEAID_PREFIX + foundProfile.getSeaId()).commit();
      foundProfile.setSeaId(null);
      saveProfile(foundProfile);
    }
  }

  public static SharedPreferences.Editor getEditor() {
    return getPreferences().edit();
  }

  public static EnrolledProfile findBySeaId(String seaId) {
    final SharedPreferences pfs = getPreferences();
    // A missing key yields an empty string, which Gson parses to null, so callers get null for an
    // unknown id. The same holds in findByTelematicId.
    return new com.google.gson.Gson().fromJson(pfs.getString(KEYPASS_SEAID_PREFIX + seaId, ""), EnrolledProfile.class);
  }

  public static EnrolledProfile findByTelematicId(String telematiqueId) {
    final SharedPreferences pfs = getPreferences();
    return new com.google.gson.Gson().fromJson(pfs.getString(KEYPASS_TELEMATIC_PREFIX + telematiqueId, ""), EnrolledProfile.class);
  }

  public static void clearSeaIdMatching(String seaId) {
    try {
      final SharedPreferences pfs = getPreferences();
      Map<String, ?> all = pfs.getAll();
      for (Map.Entry<String, ?> e : all.entrySet()) {
        // Only values whose text contains "telematiqueId" are parsed as profiles. Any exception,
        // such as malformed JSON, ends the whole scan after it is logged.
        if (e.getValue().toString().contains("telematiqueId")) {
          EnrolledProfile ep = new com.google.gson.Gson().fromJson(e.getValue().toString(), EnrolledProfile.class);
          if(ep.getSeaId() != null && ep.getSeaId().equals(seaId)) {
            getEditor().remove(KEYPASS_SEAID_PREFIX + seaId).commit();
            ep.setSeaId(null);
            saveProfile(ep);
          }
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }
  }

}
