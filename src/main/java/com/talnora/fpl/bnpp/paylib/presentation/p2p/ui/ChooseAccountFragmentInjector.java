/*
 * Writes the given P2pChooseAccountPresenter into a ChooseAccountFragment's presenter field,
 * replacing whatever value was there before.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountPresenter;

public final class ChooseAccountFragmentInjector {

    public static void injectPresenter(
        ChooseAccountFragment target,
        P2pChooseAccountPresenter presenter) {
        target.presenter = presenter;
    }
}
