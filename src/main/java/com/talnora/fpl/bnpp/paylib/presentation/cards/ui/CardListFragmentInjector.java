/*
 * Hands a presenter to a CardListFragment by writing its presenter field directly.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenter;

public final class CardListFragmentInjector {

    public static void inject(CardListFragment fragment, CardListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
