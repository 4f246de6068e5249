/*
 * Sets a GenerateOtpPresenter on the presenter field of an EnrolmentOTPNotReceivedFragment.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentOTPNotReceivedFragment;

import javax.inject.Provider;

public final class EnrolmentOtpNotReceivedInjector
{
  /**
   * Source of the presenter; injectMembers asks it for an instance on each call.
   */
  private Provider<GenerateOtpPresenter> presenterProvider;

  public static void injectPresenter(EnrolmentOTPNotReceivedFragment paramEnrolmentOTPNotReceivedFragment, GenerateOtpPresenter paramGenerateOtpPresenter)
  {
    paramEnrolmentOTPNotReceivedFragment.presenter = paramGenerateOtpPresenter;
  }

  /**
   * The argument is cast to the fragment type, so any other object throws ClassCastException.
   */
  public final void injectMembers(Object paramObject)
  {
    injectPresenter((EnrolmentOTPNotReceivedFragment)paramObject, (GenerateOtpPresenter)this.presenterProvider.get());
  }
}
