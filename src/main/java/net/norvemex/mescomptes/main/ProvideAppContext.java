/*
 * Yields the Context that AppModule.getAppContext returns, as a Dagger factory. get() forwards to
 * the static provide, which calls the module on every request and throws if it returns null, and
 * create is a static form of the constructor.
 */
package net.norvemex.mescomptes.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppContext implements Factory<Context> {
  public final AppModule component;

  public ProvideAppContext(AppModule component) {
    this.component = component;
  }

  @Override
  public Context get() {
    return provide(component);
  }

  public static ProvideAppContext create(AppModule component) {
    return new ProvideAppContext(component);
  }

  public static Context provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppContext());
  }
}
