package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

public final class ResumeEndPresenterFactory implements dagger.internal.Factory<ResumeEndPresenter> {
  /**
   * Returns a new instance on every call.
   */
  public static ResumeEndPresenter newInstance() {
    return new ResumeEndPresenter();
  }
}
