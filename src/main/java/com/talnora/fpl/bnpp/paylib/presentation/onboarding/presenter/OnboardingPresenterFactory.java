/*
 * Static factory that builds an OnboardingPresenter from its four dependencies. It passes the
 * error mapper, eligibility service, session checker and lazy launcher straight to the constructor
 * in that order, and adds no state or checks of its own.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.Lazy;

public final class OnboardingPresenterFactory {
    public static OnboardingPresenter create(ErrorMessageMapper errorMapper,
                                             EligibilityService eligibilityService,
                                             PaylibSessionChecker paylibStatusService,
                                             Lazy<FragmentListener> paylibLauncher) {
        return new OnboardingPresenter(errorMapper, eligibilityService, paylibStatusService, paylibLauncher);
    }
}
