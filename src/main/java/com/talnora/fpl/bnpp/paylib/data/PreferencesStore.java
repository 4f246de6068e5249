/*
 * Keeps a few values in the given SharedPreferences: the current user id, a cookie flag, four
 * boolean flags under single-letter keys, and two entries (a stored time and a migration-error
 * marker) whose keys are built per cookie value. Every setter writes through edit().apply(), and
 * every getter supplies its own default for keys that were never written.
 */
package com.talnora.fpl.bnpp.paylib.data;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Preferences store facade
 */
public class PreferencesStore {

    /**
     * Used as a key prefix; the cookie argument is appended, so each cookie value gets its own
     * stored time.
     */
    static final String LAST_BANK_FAV_POPUP = "LAST_BANK_FAV_POPUP";
    static final String CURRENT_USER_ID = "CURRENT_USER_ID";
    static final String PAYLIB_IS_MIGRATION_ERROR = "PAYLIB_IS_MIGRATION_ERROR_";
    static final String PAYLIB_COOKIE_FLAG = "COOKIE_FLAG";

    public SharedPreferences preferences;

    //Constructors
    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    //Methods
    public void setCurrentUserId(String currentUserId) {
        // apply() commits to disk asynchronously, but the new value is visible to readers of this
        // SharedPreferences at once.
        preferences.edit().putString(CURRENT_USER_ID, currentUserId).apply();
    }

    public void setLastBankFavPopup(String cookie) {
        // Stores the current time in epoch milliseconds.
        preferences.edit().putLong(LAST_BANK_FAV_POPUP + cookie, new Date().getTime()).apply();
    }

    public void setCookieFlag(Boolean cookie) {
        preferences.edit().putBoolean(PAYLIB_COOKIE_FLAG, cookie).apply();
    }

    public boolean getCookieFlag() {
        return preferences.getBoolean(PAYLIB_COOKIE_FLAG, false);
    }

    public String getCurrentUserId() {
        // Returns null when no user id has been set.
        return preferences.getString(CURRENT_USER_ID, null);
    }

    public long getLastBankFavPopup(String cookie) {
        // -1 means no time was ever stored for this cookie.
        return preferences.getLong(LAST_BANK_FAV_POPUP + cookie, -1L);
    }

    public boolean isFlagOne() {
        // Keys "a" and "b" default to true and "c" defaults to false when never written; no setter
        // in this class writes "a" or "b".
        return preferences.getBoolean("a", true);
    }

    public boolean isFlagTwo() {
        return preferences.getBoolean("b", true);
    }

    public boolean isFlagThree() {
        return preferences.getBoolean("c", false);
    }

    /**
     * Key "d" defaults to false, so this returns true until setFlagFour(true) is called; it
     * reports the inverse of what the setter stores.
     */
    public boolean isFlagFourDisabled() {
        return !preferences.getBoolean("d", false);
    }

    public void setFlagFour(boolean flag) {
        preferences.edit().putBoolean("d", flag).apply();
    }

    public void setFlagThree(boolean flag) {
        preferences.edit().putBoolean("c", flag).apply();
    }

    public void setMigrationErrorFlag(String cookie) {
        preferences.edit().putBoolean(PAYLIB_IS_MIGRATION_ERROR + cookie, true).apply();
    }
}
