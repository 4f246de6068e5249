/*
 * Dagger factory that yields FragmentFactory instances from a held PresentationModule; each get()
 * calls createBasePresenter, which constructs a new FragmentFactory.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;

import dagger.internal.Factory;

public final class BasePresenterFactory implements Factory<FragmentFactory> {
  /**
   * Module instance supplied at creation; the same one serves every get() call.
   */
  public final PresentationModule module;

  public BasePresenterFactory(PresentationModule module) {
    this.module = module;
  }

  public static BasePresenterFactory create(PresentationModule module) {
    return new BasePresenterFactory(module);
  }

  public static FragmentFactory provideBasePresenter(PresentationModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBasePresenter());
  }

  @Override
  public FragmentFactory get() {
    return provideBasePresenter(module);
  }
}
