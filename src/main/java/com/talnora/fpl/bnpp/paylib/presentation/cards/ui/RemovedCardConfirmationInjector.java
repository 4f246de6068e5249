/*
 * Hands a DeleteCardPresenter to a RemovedCardConfirmationFragment by writing its presenter field
 * directly.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardPresenter;

public final class RemovedCardConfirmationInjector {

    public static void inject(RemovedCardConfirmationFragment fragment, DeleteCardPresenter presenter) {
        fragment.presenter = presenter;
    }
}
