/*
 * Hands an UpdateCardPresenter to a CardRenamingConfirmationFragment by writing its presenter
 * field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.UpdateCardPresenter;

public final class CardRenamingConfirmationInjector {

    public static void inject(CardRenamingConfirmationFragment fragment, UpdateCardPresenter presenter) {
        fragment.presenter = presenter;
    }
}
