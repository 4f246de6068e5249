/*
 * Static factory returning a new CardChoicePresenter with no arguments.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice;

public final class CardChoicePresenterFactory {
  public static CardChoicePresenter newInstance() {
    return new CardChoicePresenter();
  }
}
