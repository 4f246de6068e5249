/*
 * Exposes the Android Context held by AccountModule through getContext, checking it for null on
 * each get.
 */
package net.norvemex.mescomptes.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AccountModule module;

  public ContextFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(AccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }
}
