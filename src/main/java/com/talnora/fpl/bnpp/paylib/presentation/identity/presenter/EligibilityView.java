package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Eligibility UI specification.
 */
public interface EligibilityView extends BaseView {

    void showUser(EligibilityResponse.User user);

    /**
     * Called again on retry with the previously loaded response.
     */
    void showEligibility(EligibilityResponse eligibility);

    rx.e<Void> continueClicks();

    rx.e<Void> retryClicks();

    void navigateNext();

    void showRetry();

    rx.e<Void> backClicks();

    /**
     * Action the presenter subscribes to back clicks.
     */
    rx.functions.b<Void> dismissAction();
}
