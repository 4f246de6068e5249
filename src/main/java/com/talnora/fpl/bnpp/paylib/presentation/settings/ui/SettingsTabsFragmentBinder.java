/*
 * Writes the given SettingsPresenter directly into SettingsTabsFragment's presenter field, the
 * same field that onCreate otherwise fills through component injection.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.ui;

import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsPresenter;

public final class SettingsTabsFragmentBinder {

    public static void setPresenter(SettingsTabsFragment fragment, SettingsPresenter presenter) {
        fragment.presenter = presenter;
    }

}
