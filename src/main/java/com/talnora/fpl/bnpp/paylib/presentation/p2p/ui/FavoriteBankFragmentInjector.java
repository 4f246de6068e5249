/*
 * Writes the given FavoriteBankPresenter into a FavoriteBankFragment's presenter field, replacing
 * whatever value was there before.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankPresenter;

public final class FavoriteBankFragmentInjector {

    public static void injectPresenter(
        FavoriteBankFragment target,
        FavoriteBankPresenter presenter) {
        target.presenter = presenter;
    }
}
