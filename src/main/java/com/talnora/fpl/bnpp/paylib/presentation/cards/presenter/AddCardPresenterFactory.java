/*
 * Static factory that builds an AddCardPresenter around the given card eligibility service, with
 * no extra setup.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;

import dagger.internal.Factory;

public final class AddCardPresenterFactory {
  public static AddCardPresenter create(CardEligibilityService cardService) {
    return new AddCardPresenter(cardService);
  }
}
