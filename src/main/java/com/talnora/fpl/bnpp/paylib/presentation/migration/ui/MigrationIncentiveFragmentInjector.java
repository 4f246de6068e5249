/*
 * Assigns the given presenter to the fragment's public field without any check, so a null is
 * stored unchanged.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenter;

public final class MigrationIncentiveFragmentInjector {
    public static void injectPresenter(MigrationIncentiveFragment instance,
                                       MigrationIncentivePresenter presenter) {
        instance.presenter = presenter;
    }
}
