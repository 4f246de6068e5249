/*
 * Sets a RequestMoneyFragment's dependencies: injectHelper stores the AmountParser in amountParser
 * and injectPresenter sets its presenter; the two calls are independent and can run in either
 * order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.helper.AmountParser;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenter;

public final class RequestMoneyFragmentInjector {

    public static void injectHelper(
        RequestMoneyFragment target,
        AmountParser helper) {
        target.amountParser = helper;
    }

    public static void injectPresenter(
        RequestMoneyFragment target,
        RequestMoneyPresenter presenter) {
        target.presenter = presenter;
    }
}
