package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

/**
 * Static factory returning a new ResumeEndPresenter.
 */
public final class ResumeEndPresenterFactory {
  public static ResumeEndPresenter newInstance() {
    return new ResumeEndPresenter();
  }
}
