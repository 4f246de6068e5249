/*
 * Hands an AddCardPresenter to a FavoriteCardConfirmationFragment by writing its presenter field
 * directly.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddCardPresenter;

public final class FavoriteCardConfirmationInjector {

    public static void inject(FavoriteCardConfirmationFragment fragment, AddCardPresenter presenter) {
        fragment.presenter = presenter;
    }
}
