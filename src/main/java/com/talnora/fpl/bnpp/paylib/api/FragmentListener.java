package com.talnora.fpl.bnpp.paylib.api;

import android.os.Bundle;

/**
 * Host-side listener informed of messages, navigation and actions raised inside the paylib
 * fragment.
 */
public interface FragmentListener {

    /**
     * Handle incoming paylib internal messages
     * @param message message
     */
    void onMessage(String message);

    /**
     * Define the navigation happening inside the fragment
     * @param navigationTag tag of the fragment to which the navigation is happening
     * @param args data associated to the next fragment
     */
    void onNavigate(int navigationTag, Bundle args);

    /**
     * Define the actions happening inside the fragment
     * @param action action related
     */
    void onAction(String action);
}
