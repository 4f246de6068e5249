/*
 * Sets a TransferFormFragment's dependencies: injectHelper stores the AmountParser in amountParser
 * and injectPresenter sets its presenter; the two calls are independent and can run in either
 * order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.helper.AmountParser;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferFormPresenter;

public final class TransferFormFragmentInjector {

    public static void injectHelper(
        TransferFormFragment target,
        AmountParser helper) {
        target.amountParser = helper;
    }

    public static void injectPresenter(
        TransferFormFragment target,
        TransferFormPresenter presenter) {
        target.presenter = presenter;
    }
}
