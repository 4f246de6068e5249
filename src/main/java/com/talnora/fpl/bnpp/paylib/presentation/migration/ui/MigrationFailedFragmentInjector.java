/*
 * Sets the fragment's public presenter field to the given instance. There is no null check, so a
 * null presenter is stored as is.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationFailedPresenter;

public final class MigrationFailedFragmentInjector {
    public static void injectPresenter(MigrationFailedFragment instance,
                                       MigrationFailedPresenter presenter) {
        instance.presenter = presenter;
    }
}
