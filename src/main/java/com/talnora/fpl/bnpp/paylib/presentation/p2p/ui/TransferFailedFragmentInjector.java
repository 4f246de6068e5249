/*
 * Gives a TransferFailedFragment a P2pEntryPresenter by assigning it directly to the fragment's
 * presenter field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryPresenter;

public final class TransferFailedFragmentInjector {

    public static void injectPresenter(
        TransferFailedFragment target,
        P2pEntryPresenter presenter) {
        target.presenter = presenter;
    }
}
