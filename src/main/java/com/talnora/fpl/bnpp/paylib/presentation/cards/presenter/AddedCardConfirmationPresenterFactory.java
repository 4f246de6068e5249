/*
 * Dagger factory that builds an AddedCardConfirmationPresenter. get() draws a
 * CardEligibilityService from the provider on every call, so each call returns a new presenter.
 * The static newInstance builds one directly from a service, without a provider.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddedCardConfirmationPresenterFactory implements Factory<AddedCardConfirmationPresenter> {

    private final Provider<CardEligibilityService> walletServiceProvider;

    public AddedCardConfirmationPresenterFactory(Provider<CardEligibilityService> walletServiceProvider) {
        this.walletServiceProvider = walletServiceProvider;
    }

    @Override
    public AddedCardConfirmationPresenter get() {
        return newInstance(walletServiceProvider.get());
    }

    public static AddedCardConfirmationPresenter newInstance(CardEligibilityService walletService) {
        return new AddedCardConfirmationPresenter(walletService);
    }

}
