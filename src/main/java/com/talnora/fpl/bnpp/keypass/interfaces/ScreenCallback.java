package com.talnora.fpl.bnpp.keypass.interfaces;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.KeypassManager.Screen;

/**
 * Interface used to communicate with Keypass and request a screen change,
 * set the keyboard visibility or to print an error message.
 *
 */

public interface ScreenCallback {

    /**
     * Notifies that a screen has been created.
     *
     * @param KMScreen the created screen
     * @param arguments for the screen
     */
    void onScreenCreated(Screen KMScreen, Bundle arguments);

    /**
     * Change the screen displayed
     * @param screen
     */
    void showScreen(Screen screen);

    /**
     * Set the keyboard visibility
     * @param isVisible
     */
    void setKeyboardVisible(boolean isVisible);

    /**
     * Show error on given layout
     * @param errorViewId layout identifier
     */
    void showError(int errorViewId);
}
