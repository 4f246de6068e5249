/*
 * Builds a new RequestMoneyPresenter on each call, passing the eligibility service, operation bus,
 * transfer limits and string provider straight to the constructor with no further setup.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;

public final class RequestMoneyPresenterFactory {

    public static RequestMoneyPresenter create(EligibilityService eligibilityService, OperationBus paymentEvents,
                                               AbstractPaylibConfiguration transferLimits, ContextStrings resourceProvider) {
        return new RequestMoneyPresenter(eligibilityService, paymentEvents, transferLimits, resourceProvider);
    }
}
