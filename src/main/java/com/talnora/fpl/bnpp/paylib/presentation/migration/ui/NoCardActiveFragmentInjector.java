/*
 * Stores the given presenter in the fragment's public field with no null check and changes no
 * other state.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenter;

public final class NoCardActiveFragmentInjector {
    public static void injectPresenter(NoCardActiveFragment instance,
                                       NoCardActivePresenter presenter) {
        instance.presenter = presenter;
    }
}
