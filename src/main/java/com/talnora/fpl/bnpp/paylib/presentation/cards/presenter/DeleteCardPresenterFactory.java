/*
 * Static factory that builds a DeleteCardPresenter around the given card eligibility service, with
 * no further setup.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;

import dagger.internal.Factory;

public final class DeleteCardPresenterFactory {
  public static DeleteCardPresenter create(CardEligibilityService cardService) {
    return new DeleteCardPresenter(cardService);
  }
}
