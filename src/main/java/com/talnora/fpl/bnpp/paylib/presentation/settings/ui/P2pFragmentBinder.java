/*
 * Assigns the given SettingsP2pPresenter directly to the fragment's presenter field, replacing any
 * value it already held.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.ui;

import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pPresenter;

public final class P2pFragmentBinder {

    public static void setPresenter(PaylibSettingsP2pFragment fragment, SettingsP2pPresenter presenter) {
        fragment.presenter = presenter;
    }
}
