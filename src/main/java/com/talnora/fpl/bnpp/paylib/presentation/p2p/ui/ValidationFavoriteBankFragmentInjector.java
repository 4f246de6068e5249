/*
 * Writes the given ContactsAccessPresenter into a ValidationFavoriteBankFragment's presenter
 * field, replacing any earlier value.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessPresenter;

public final class ValidationFavoriteBankFragmentInjector {

    public static void injectPresenter(
        ValidationFavoriteBankFragment target,
        ContactsAccessPresenter presenter) {
        target.presenter = presenter;
    }
}
