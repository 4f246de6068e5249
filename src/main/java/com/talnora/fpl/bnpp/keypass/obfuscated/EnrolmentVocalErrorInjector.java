/*
 * Sets a VocalErrorPresenter on the presenter field of an EnrolmentVocalErrorFragment, taking it
 * from a provider given at construction.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalErrorFragment;

import javax.inject.Provider;

public final class EnrolmentVocalErrorInjector
{
  private Provider<VocalErrorPresenter> presenterProvider;

  public EnrolmentVocalErrorInjector(Provider<VocalErrorPresenter> presenterProvider)
  {
    // The provider is stored as given, and injectMembers asks it for an instance on each call.
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(EnrolmentVocalErrorFragment paramEnrolmentVocalErrorFragment, VocalErrorPresenter paramVocalErrorPresenter)
  {
    paramEnrolmentVocalErrorFragment.presenter = paramVocalErrorPresenter;
  }

  /**
   * The argument is cast to the fragment type, so any other object throws ClassCastException.
   */
  public final void injectMembers(Object paramObject)
  {
    injectPresenter((EnrolmentVocalErrorFragment)paramObject, (VocalErrorPresenter)this.presenterProvider.get());
  }
}
