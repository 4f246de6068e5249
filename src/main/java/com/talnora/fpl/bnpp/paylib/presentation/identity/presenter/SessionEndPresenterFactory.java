package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

/**
 * Static factory returning a new SessionEndPresenter.
 */
public final class SessionEndPresenterFactory {
  public static SessionEndPresenter newInstance() {
    return new SessionEndPresenter();
  }
}
