/*
 * Yields a Context that comes from AppModule.getStorageContext, not from getAppContext as
 * ProvideAppContext uses. get() forwards to provide, which throws on a null result.
 */
package net.norvemex.mescomptes.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContext implements Factory<Context> {
  public final AppModule component;

  public ProvideContext(AppModule component) {
    this.component = component;
  }

  @Override
  public Context get() {
    return provide(component);
  }

  public static ProvideContext create(AppModule component) {
    return new ProvideContext(component);
  }

  public static Context provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStorageContext());
  }
}
