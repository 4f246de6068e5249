package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;

/**
 * Creates the presenter with its single service dependency.
 */
public final class IdentityPasswordPresenterFactory implements dagger.internal.Factory<IdentityPasswordPresenter> {
    public static IdentityPasswordPresenter newInstance(AskAFService authService) {
        return new IdentityPasswordPresenter(authService);
    }
}
