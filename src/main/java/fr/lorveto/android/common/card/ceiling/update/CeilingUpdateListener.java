/*
 * Callback contract for the three stages of a ceiling update: started, then succeeded or failed.
 */
package fr.lorveto.android.common.card.ceiling.update;

public interface CeilingUpdateListener {
    void onStarted();
    void onSucceeded();
    void onFailed();
}
