/*
 * Dagger factory for the no-argument ConfirmationScreenPresenter. Each get or newInstance call
 * builds a fresh presenter, and the private constructor leaves create as the only entry point.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation;

import dagger.internal.Factory;

public final class ConfirmationScreenPresenterFactory implements Factory<ConfirmationScreenPresenter>
{
  @Override
  public ConfirmationScreenPresenter get()
  {
    return new ConfirmationScreenPresenter();
  }

  public static ConfirmationScreenPresenter newInstance()
  {
    return new ConfirmationScreenPresenter();
  }

  public static Factory<ConfirmationScreenPresenter> create()
  {
    return new ConfirmationScreenPresenterFactory();
  }

  private ConfirmationScreenPresenterFactory()
  {
  }
}
