/*
 * Static factory that passes the four services to the CardListPresenter constructor in the same
 * order. The error mapper serves both the base presenter and the popup handling.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.internal.Factory;

public final class CardListPresenterFactory {
  public static CardListPresenter create(EligibilityService eligibilityService, CardEligibilityService cardService, ErrorMessageMapper errorHandler, AskAFService walletService) {
    return new CardListPresenter(eligibilityService, cardService, errorHandler, walletService);
  }
}
