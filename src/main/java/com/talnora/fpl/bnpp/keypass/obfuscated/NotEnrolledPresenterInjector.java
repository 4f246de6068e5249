/*
 * Sets the presenter3 field of a NotEnrolledFragment: injectMembers casts its argument to
 * NotEnrolledFragment and takes a presenter from the Provider given to the constructor, while
 * injectPresenter assigns one passed directly.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.common.view.NotEnrolledFragment;

import javax.inject.Provider;

public final class NotEnrolledPresenterInjector {

  private Provider<NotEnrolledPresenter> presenterProvider;

  public NotEnrolledPresenterInjector(Provider<NotEnrolledPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object instance) {
    ((NotEnrolledFragment) instance).presenter3 = presenterProvider.get();
  }

  public static void injectPresenter(NotEnrolledFragment instance,
      NotEnrolledPresenter presenter) {
    instance.presenter3 = presenter;
  }
}
