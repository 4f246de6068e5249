/*
 * Creates a new CalculatorPresenter on each call, with no arguments.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

public final class CalculatorPresenterFactory {

    public static CalculatorPresenter newInstance() {
        return new CalculatorPresenter();
    }
}
