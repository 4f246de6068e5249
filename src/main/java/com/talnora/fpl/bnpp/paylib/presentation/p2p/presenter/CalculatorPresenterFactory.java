package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

public final class CalculatorPresenterFactory implements dagger.internal.Factory<CalculatorPresenter> {

    /**
     * Every call makes a new presenter holding an empty expression.
     */
    public static CalculatorPresenter newInstance() {
        return new CalculatorPresenter();
    }
}
