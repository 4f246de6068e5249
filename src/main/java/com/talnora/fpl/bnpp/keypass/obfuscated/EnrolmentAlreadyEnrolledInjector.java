/*
 * Sets an ActivationPresenter on the presenter4 field of an
 * EnrolmentAlreadyEnrolledNewOptionsFragment.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentAlreadyEnrolledNewOptionsFragment;

import javax.inject.Provider;

public final class EnrolmentAlreadyEnrolledInjector
{
  /**
   * Source of the presenter; injectMembers asks it for an instance on each call.
   */
  private Provider<ActivationPresenter> presenterProvider;

  public static void injectPresenter(EnrolmentAlreadyEnrolledNewOptionsFragment paramEnrolmentAlreadyEnrolledNewOptionsFragment, ActivationPresenter paramActivationPresenter)
  {
    paramEnrolmentAlreadyEnrolledNewOptionsFragment.presenter4 = paramActivationPresenter;
  }

  /**
   * The argument is cast to the fragment type, so any other object throws ClassCastException.
   */
  public final void injectMembers(Object paramObject)
  {
    injectPresenter((EnrolmentAlreadyEnrolledNewOptionsFragment)paramObject, (ActivationPresenter)this.presenterProvider.get());
  }
}
