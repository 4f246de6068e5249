/*
 * Base presenter for installation screens, holding the installation service, eligibility service
 * and error mapper that subclasses use; by itself it only records the installing page.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.InstallationService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public class InstallationPresenter<T extends com.talnora.fpl.bnpp.paylib.presentation.base.BaseView> extends BasePresenter<T> {

    public InstallationService installer;
    public EligibilityService enrolmentService;
    public ErrorMessageMapper errorMapper;

    public InstallationPresenter(InstallationService installer,
                                 EligibilityService enrolmentService,
                                 ErrorMessageMapper errorMapper) {
        this.installer = installer;
        this.errorMapper = errorMapper;
        this.enrolmentService = enrolmentService;
    }

    /**
     * Only sends the page tracking event through helper; it makes no view call, so it works
     * without an attached view.
     */
    public void showInstalling() {
        helper.createPageTracker("Paiement/paylib/inscription/installation en cours").track();
    }

}
