package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Only state 1 from getEligibilityState lets the flow go on to the next step.
 */
public interface P2pEligibilityView extends BaseView {
    /**
     * Show the next step.
     */
    void showNextStep();

    /**
     * Dismiss the current view.
     */
    void dismiss();

    /**
     * Show an error by its code.
     *
     * @param errorCode Code of the error that occurred.
     */
    void showErrorCode(int errorCode);

    void showNotEligible();

    int getEligibilityState();
}
