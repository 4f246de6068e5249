/*
 * Hands a DismissPresenter to a CardUpdateFailedFragment by writing its presenter field directly.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DismissPresenter;

public final class CardUpdateFailedInjector {

    public static void inject(CardUpdateFailedFragment fragment, DismissPresenter presenter) {
        fragment.presenter = presenter;
    }
}
