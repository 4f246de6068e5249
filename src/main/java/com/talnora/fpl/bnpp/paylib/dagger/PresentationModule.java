package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;

/**
 * Module whose provider method returns a new FragmentFactory on each call.
 */
public class PresentationModule {

  /**
   * Provides a new FragmentFactory instance.
   *
   * @return : FragmentFactory instance
   */
  public FragmentFactory createBasePresenter() {
    return new FragmentFactory();
  }
}
