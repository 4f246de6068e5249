/*
 * Static factory that builds the enrolment variant of the installation presenter from the
 * installer, eligibility service and error mapper.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.InstallationService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class InstallationPresenterFactory {

    /**
     * The declared return type is the subclass, so callers reach runInstallation and handleError
     * directly.
     */
    public static EnrolmentInstallationPresenter newInstance(InstallationService installer,
                                                             EligibilityService enrolmentService,
                                                             ErrorMessageMapper errorMapper) {
        return new EnrolmentInstallationPresenter(installer, enrolmentService, errorMapper);
    }
}
