/*
 * Stores the P2PTransferValidationPresenter in the given TransferConfirmationFragment's presenter
 * field, so that fragment gets its presenter from outside.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationPresenter;

public final class TransferConfirmationFragmentInjector {

    public static void injectPresenter(
        TransferConfirmationFragment target,
        P2PTransferValidationPresenter presenter) {
        target.presenter = presenter;
    }
}
