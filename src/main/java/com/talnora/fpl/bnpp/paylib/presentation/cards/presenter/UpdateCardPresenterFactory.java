/*
 * Static factory that builds an UpdateCardPresenter around the given card eligibility service,
 * with no further setup.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;

import dagger.internal.Factory;

public final class UpdateCardPresenterFactory {
  public static UpdateCardPresenter create(CardEligibilityService cardService) {
    return new UpdateCardPresenter(cardService);
  }
}
