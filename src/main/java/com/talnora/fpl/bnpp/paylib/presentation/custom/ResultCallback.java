/*
 * Callback that delivers a text value together with a string key.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

public interface ResultCallback {
    void onResult(CharSequence text, String key);
}
