/*
 * Callback that KeyboardDialog uses to hand the entered PIN, or a cancellation, back to its target
 * fragment.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

public interface PinEntryListener {
    /**
     * Receives the buffered two-character codes, not the labels shown on the keys.
     */
    void onPinEntered(String pin);

    void onCancel();
}
