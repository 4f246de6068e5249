package com.alremex.bfi.sea.wrapper.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session of the SEA engine on this device: the identifier (seaId) that the server gave at
 * activation, kept across launches.
 */
public class SeaSession {

    private static final String PREFERENCES = "sea_session";
    private static final String KEY_IDENTIFIER = "seaId";

    public final Context context;

    protected final SharedPreferences preferences;

    public SeaSession(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * @return the identifier of the activated device, or null before an activation
     */
    public String getCurrentIdentifier() {
        return preferences.getString(KEY_IDENTIFIER, null);
    }

    public void setCurrentIdentifier(String identifier) {
        preferences.edit().putString(KEY_IDENTIFIER, identifier).apply();
    }

    /**
     * Forgets the identifier and every secret of the session.
     */
    public void clearSession() {
        preferences.edit().clear().apply();
    }
}
