package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Display contract used by CalculatorPresenter.
 */
public interface CalculatorView extends BaseView {

    /**
     * Show an arithmetic expression.
     *
     * @param expression Arithmetic expression to show via its mathematical representation.
     */
    void showExpression(String expression);

    /**
     * Show the result of a calculation.
     *
     * @param decimal Result of the calculation to show.
     */
    void showResult(String decimal);

    /**
     * Clear the user input.
     */
    void clearInput();

    /**
     * Enable or disable the clickable state of the calculator.
     *
     * @param enabled Whether the calculator should be clickable or not.
     */
    void setButtonsEnabled(boolean enabled);
}
