/*
 * Contract for an eligibility screen: display methods the presenter calls, plus click streams and
 * a dismiss action that EligibilityPresenter.attachView subscribes to.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Eligibility UI specification.
 */
public interface EligibilityView extends BaseView {

    void showUser(EligibilityResponse.User user);

    void showEligibility(EligibilityResponse eligibility);

    rx.Observable<Void> continueClicks();

    rx.Observable<Void> retryClicks();

    void navigateNext();

    /**
     * Called from the error popup's action.
     */
    void showRetry();

    rx.Observable<Void> backClicks();

    rx.functions.Action1<Void> dismissAction();
}
