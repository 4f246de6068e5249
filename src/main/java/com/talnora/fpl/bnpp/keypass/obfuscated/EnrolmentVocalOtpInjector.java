/*
 * Sets an OtpValidationPresenter on the presenter field of an EnrolmentVocalOTPFragment.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalOTPFragment;

import javax.inject.Provider;

public final class EnrolmentVocalOtpInjector
{
  /**
   * Source of the presenter; injectMembers asks it for an instance on each call.
   */
  private Provider<OtpValidationPresenter> presenterProvider;

  public static void injectPresenter(EnrolmentVocalOTPFragment paramEnrolmentVocalOTPFragment, OtpValidationPresenter paramOtpValidationPresenter)
  {
    paramEnrolmentVocalOTPFragment.presenter = paramOtpValidationPresenter;
  }

  /**
   * The argument is cast to the fragment type, so any other object throws ClassCastException.
   */
  public final void injectMembers(Object paramObject)
  {
    injectPresenter((EnrolmentVocalOTPFragment)paramObject, (OtpValidationPresenter)this.presenterProvider.get());
  }
}
