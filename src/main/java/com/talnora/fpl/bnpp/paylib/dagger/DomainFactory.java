/*
 * Supplies an OperationBus from AppModule.provideDomain, which builds a new one each time, so each
 * get() call yields a distinct instance; a null result would throw NullPointerException.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.domain.OperationBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainFactory implements Factory<OperationBus> {
  public final AppModule module;

  public DomainFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OperationBus get() {
    return provideDomain(module);
  }

  public static DomainFactory create(AppModule module) {
    return new DomainFactory(module);
  }

  public static OperationBus provideDomain(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomain());
  }
}
