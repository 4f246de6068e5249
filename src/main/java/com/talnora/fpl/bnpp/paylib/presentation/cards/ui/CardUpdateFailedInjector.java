package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardUpdateFailedPresenter;

public final class CardUpdateFailedInjector {

    public static void inject(CardUpdateFailedFragment fragment, CardUpdateFailedPresenter presenter) {
        // Puts the presenter straight into the fragment's field. This must run before the fragment
        // uses its presenter.
        fragment.presenter = presenter;
    }
}
