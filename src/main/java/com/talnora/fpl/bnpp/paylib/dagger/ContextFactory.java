/*
 * Supplies the Context kept by AppModule on each get(), throwing NullPointerException through
 * checkNotNullFromProvides if that Context is null.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
