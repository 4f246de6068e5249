/*
 * Supplies the FragmentListener returned by PaylibWrapper.getSession on each get(). Unlike the
 * configuration and context factories, it has no null check, so a null listener is passed on as
 * is.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;

import dagger.internal.Factory;

public final class FragmentListenerFactory implements Factory<FragmentListener> {
  public final PaylibWrapper module;

  public FragmentListenerFactory(PaylibWrapper module) {
    this.module = module;
  }

  @Override
  public FragmentListener get() {
    return provideFragmentListener(module);
  }

  public static FragmentListenerFactory create(PaylibWrapper module) {
    return new FragmentListenerFactory(module);
  }

  public static FragmentListener provideFragmentListener(PaylibWrapper instance) {
    return instance.getSession();
  }
}
