/*
 * Builds an IdentityPasswordPresenter around the given AskAFService and adds nothing beyond the
 * constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;

public final class IdentityPasswordPresenterFactory {
    public static IdentityPasswordPresenter newInstance(AskAFService authService) {
        return new IdentityPasswordPresenter(authService);
    }
}
