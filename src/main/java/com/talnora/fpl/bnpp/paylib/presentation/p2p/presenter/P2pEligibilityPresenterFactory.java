/*
 * Builds a new P2pEligibilityPresenter on every call and hands the eligibility service and error
 * mapper straight to its constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class P2pEligibilityPresenterFactory {

    public static P2pEligibilityPresenter newInstance(EligibilityService eligibilityService,
                                                      ErrorMessageMapper errorMapper) {
        return new P2pEligibilityPresenter(eligibilityService, errorMapper);
    }
}
