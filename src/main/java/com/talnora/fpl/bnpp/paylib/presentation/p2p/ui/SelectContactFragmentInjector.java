/*
 * Places a ContactSearchPresenter into a SelectContactFragment's presenter field, overwriting any
 * earlier value.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactSearchPresenter;

public final class SelectContactFragmentInjector {

    public static void injectPresenter(
        SelectContactFragment target,
        ContactSearchPresenter presenter) {
        target.presenter = presenter;
    }
}
