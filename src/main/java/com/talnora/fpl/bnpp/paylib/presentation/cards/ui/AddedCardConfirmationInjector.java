/*
 * Hands a presenter to an AddedCardConfirmationFragment by writing its presenter field directly,
 * with no other work.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenter;

public final class AddedCardConfirmationInjector {

    public static void inject(AddedCardConfirmationFragment fragment, AddedCardConfirmationPresenter presenter) {
        fragment.presenter = presenter;
    }
}
