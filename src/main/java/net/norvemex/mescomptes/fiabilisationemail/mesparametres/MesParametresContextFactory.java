/*
 * Exposes the Context held by a SettingsFactory module as a Dagger binding. get() delegates to the
 * static provideContext, which reads getContext() on each call and throws rather than return null.
 */
package net.norvemex.mescomptes.fiabilisationemail.mesparametres;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MesParametresContextFactory implements Factory<Context> {

  private final SettingsFactory module;

  public MesParametresContextFactory(SettingsFactory module) {
    this.module = module;
  }

  /**
   * The module's context is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static Context provideContext(SettingsFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
