/*
 * Assigns dependencies straight into a CalculatorFragment's fields: injectPresenter sets its
 * presenter and injectDomain puts the OperationBus into calculatorUseCase, each call overwriting
 * the field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorPresenter;

public final class CalculatorFragmentInjector {

    public static void injectPresenter(
        CalculatorFragment target,
        CalculatorPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectDomain(
        CalculatorFragment target,
        OperationBus domain) {
        target.calculatorUseCase = domain;
    }
}
