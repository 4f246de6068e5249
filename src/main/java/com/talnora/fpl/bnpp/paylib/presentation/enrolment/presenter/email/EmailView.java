/*
 * Screen contract the EmailPresenter drives: navigation back, eligibility display, submit button
 * state, field errors and the validated enrolment state.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

public interface EmailView extends BaseView {
    void navigateBack();

    void showEligibility(EligibilityResponse response);

    void setButtonEnabled(boolean valid);

    /**
     * Entries may be null for fields that passed validation.
     */
    void showFieldErrors(TextHolder... errors);

    void showEnrolmentState(EnrolmentState enrolmentState);
}
