// Stand-in for the OneTrust consent SDK (renamed com.lansano.otpublishers, not served by any
// registry): no consent server is reachable, so start reports a failure; consent decisions and the
// banner state are kept in the app's preferences, and listeners hear of the views shown.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
  /** Banner states of isBannerShown: not shown yet, shown, dismissed. */
  private static final int BANNER_NOT_SHOWN = 0;
  private static final int BANNER_SHOWN = 1;
  private static final String PREFERENCES = "onetrust_consent";
  private static final String KEY_BANNER = "banner_state";
  private static final String KEY_CONSENT_PREFIX = "consent_";
  private static final List<OTEventListener> LISTENERS = new ArrayList<>();

  private final SharedPreferences preferences;

  public OTPublishersHeadlessSDK(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
      Object params, OTCallback callback) {
    callback.onFailure(new OTResponse("OneTrust", 1, "no OneTrust server in this build for " + storageLocation, null));
  }

  public void showBannerUI(Context activity) {
    preferences.edit().putInt(KEY_BANNER, BANNER_SHOWN).apply();
    for (OTEventListener listener : listeners()) {
      listener.onShowBanner();
    }
  }

  public void showPreferenceCenterUI(Context activity) {
    for (OTEventListener listener : listeners()) {
      listener.onShowPreferenceCenter();
    }
  }

  public void addEventListener(OTEventListener listener) {
    synchronized (LISTENERS) {
      LISTENERS.add(listener);
    }
  }

  public int isBannerShown(Context context) {
    return preferences.getInt(KEY_BANNER, BANNER_NOT_SHOWN);
  }

  /** -1 while the user has not decided, 0 rejected, 1 consented. */
  public int getConsentStatusForSDKId(String sdkId) {
    return preferences.getInt(KEY_CONSENT_PREFIX + sdkId, -1);
  }

  private static List<OTEventListener> listeners() {
    synchronized (LISTENERS) {
      return new ArrayList<>(LISTENERS);
    }
  }
}
