/*
 * Screen states HomePresenter can set after an eligibility load; the popups it shows come through
 * showPopup, which HomeView inherits from BaseView.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface HomeView extends BaseView {
    void showEligibility(EligibilityResponse eligibility);

    void showPhoneMismatch();

    void showErrorMessage(String msg);

    void showAccountBlocked();

    void showTermsAccepted();

    void showStep(int step);

    void showEnrolled();
}
