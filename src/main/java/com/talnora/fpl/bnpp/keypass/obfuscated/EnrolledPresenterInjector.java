/*
 * Sets the presenter2 field of an EnrolledFragment, either from the Provider (injectMembers, which
 * casts its Object argument to EnrolledFragment) or from a presenter passed directly.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.common.view.EnrolledFragment;

import javax.inject.Provider;

public final class EnrolledPresenterInjector {

  private Provider<EnrolledPresenter> presenterProvider;

  public final void injectMembers(Object instance) {
    ((EnrolledFragment) instance).presenter2 = presenterProvider.get();
  }

  public static void injectPresenter(EnrolledFragment instance,
      EnrolledPresenter presenter) {
    instance.presenter2 = presenter;
  }
}
