package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardRenamingConfirmationPresenter;

public final class CardRenamingConfirmationInjector {

    public static void inject(CardRenamingConfirmationFragment fragment, CardRenamingConfirmationPresenter presenter) {
        // Puts the presenter straight into the fragment's field. This must run before the fragment
        // uses its presenter.
        fragment.presenter = presenter;
    }
}
