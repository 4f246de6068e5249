package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice;

public final class CardChoicePresenterFactory implements dagger.internal.Factory<CardChoicePresenter> {
  /**
   * The presenter has no dependencies.
   */
  public static CardChoicePresenter newInstance() {
    return new CardChoicePresenter();
  }
}
