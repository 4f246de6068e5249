/*
 * Dagger factory for the argument-free ConfirmationPresenter. Both get and newInstance build a new
 * presenter, and create is the only way to obtain a factory.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation;

import dagger.internal.Factory;

public final class ConfirmationPresenterFactory implements Factory<ConfirmationPresenter>
{
  @Override
  public ConfirmationPresenter get()
  {
    return new ConfirmationPresenter();
  }

  public static ConfirmationPresenter newInstance()
  {
    return new ConfirmationPresenter();
  }

  public static Factory<ConfirmationPresenter> create()
  {
    return new ConfirmationPresenterFactory();
  }

  private ConfirmationPresenterFactory()
  {
  }
}
