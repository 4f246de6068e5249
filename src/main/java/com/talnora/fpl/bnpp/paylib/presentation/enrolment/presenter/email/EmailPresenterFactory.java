/*
 * Static factory that builds an EmailPresenter from its navigation listener provider, eligibility
 * service and error mapper.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.Lazy;

public final class EmailPresenterFactory {

    /**
     * Passes the arguments through unchanged, in the constructor's order.
     */
    public static EmailPresenter newInstance(Lazy<FragmentListener> apiProvider, EligibilityService enrolmentService, ErrorMessageMapper errorMapper) {
        return new EmailPresenter(apiProvider, enrolmentService, errorMapper);
    }
}
