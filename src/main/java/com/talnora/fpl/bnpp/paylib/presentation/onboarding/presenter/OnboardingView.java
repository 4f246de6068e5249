/*
 * Callbacks OnboardingPresenter sends to its screen: page and button setup, closing, popping the
 * back stack, and opening email enrolment or the CGU step. OnboardingFragment implements it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface OnboardingView extends BaseView {

    void setupPages(boolean p2pAvailable, boolean promoPagesEnabled, int buttonLabel);

    void goBack();

    void showEmailEnrolment(EligibilityResponse connectPaylibResponse);

    void popBackStack();

    void showCgu();
}
